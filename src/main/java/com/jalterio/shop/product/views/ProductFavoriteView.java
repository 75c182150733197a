/*
 * A favorite toggle for one SKU. setData seeds the SKU id, the favorite record id and the current
 * state. A tap either sends a logged-out user to login, or asks ProductManager to add or remove
 * the favorite. On success, the callbacks built in initSubs update the state and the icon's
 * selected look. isFavorite, skuId and collectId are shared between setData, onClick and both
 * callbacks. initSubs runs inside initViews, so the callbacks exist before onClick hands them to a
 * request.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.FavoriteResultEntity;

public class ProductFavoriteView extends BenLinearLayout implements View.OnClickListener{

    @BindView(R.id.iv_product_detail_favorite_icon) ImageView favoriteIcon_IV;
    /**
     * With these defaults, a view never given data ignores taps, because both ids are 0 and the
     * positive checks in onClick fail.
     */
    private boolean isFavorite  = false;
    private int skuId           = 0;
    /**
     * Identifies the stored favorite record: removal is keyed on this id, while adding is keyed on
     * skuId.
     */
    private int collectId       = 0;
    private SubscriberOnNextListener cancelFavoriteCallback;
    private SubscriberOnNextListener addFavoriteCallback;
    private ProductManager productManager;

    public ProductFavoriteView(Context context) {
        super(context);
    }

    public ProductFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.layout_product_detail_favorite, this);
        ButterKnife.bind(this);

        productManager = new ProductManager();

        favoriteIcon_IV.setSelected(false);
        setOnClickListener(this);
        initSubs();
    }

    private void initSubs() 
    {
        // Declared with Object, so onNext casts the result to FavoriteResultEntity; the remove
        // request must deliver that type.
        cancelFavoriteCallback = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {

                if (o != null){
                    GlobalUtil.shortToast("取消成功");
                    FavoriteResultEntity entity = (FavoriteResultEntity)o;
                    // Forces the state to false rather than flipping it. collectId is
                    // replaced by the id in the response.
                    isFavorite = false;
                    collectId = entity.id;
                    favoriteIcon_IV.setSelected(isFavorite);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failure only shows the message and leaves isFavorite and the icon unchanged,
                // so the next tap sends the same request again.
                GlobalUtil.shortToast(message);
            }
        };
        addFavoriteCallback = new SubscriberOnNextListener<FavoriteResultEntity>() {
            @Override
            public void onNext(FavoriteResultEntity o) {

                if (o != null){
                    GlobalUtil.shortToast("收藏成功");
                    isFavorite = true;
                    collectId = o.id;
                    favoriteIcon_IV.setSelected(isFavorite);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    /**
     * Touches favoriteIcon_IV, so call it after initViews. Example: setData(42, 7, true) shows the
     * icon selected, and a tap then asks to remove record 7.
     */
    public void setData(int skuId,int collectId, boolean isCollect)
    {
        isFavorite  = isCollect;
        this.skuId      = skuId;
        this.collectId  = collectId;

        favoriteIcon_IV.setSelected(isCollect);
    }

    @Override
    public void onClick(View v) {

        if (!AccountController.getInstance().isLogin()){
            AccountController.getInstance().goLogin(mContext, false);
        }else {
            // State changes only in the callbacks, not here. Nothing is sent when the needed id is
            // 0 or less; for example, a favorited SKU with collectId 0 does nothing on tap.
            if (isFavorite){
                if (collectId > 0){
                    productManager.removeFavoriteItem(collectId, new ProgressSubscriber<>(cancelFavoriteCallback, mContext, false));
                }
            }else {
                if (skuId > 0){
                    productManager.addFavoriteItem(skuId, 1, new ProgressSubscriber<>(addFavoriteCallback, mContext, false));
                }
            }
        }
    }
}
