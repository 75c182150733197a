/*
 * Shows favorited product SKUs in a RecyclerView, one row per item with an image, a name joined to
 * a spec or weight, a price, a delete area behind a swipe and an add-to-cart button. Items come in
 * through setDataItem, which replaces the list, or addMoreDataItem, which appends to it, and both
 * redraw every row. Each bind connects the row's clicks: delete sends the favorite id to the
 * favorite presenter, a tap on the row opens product detail, and add-to-cart sends the SKU id to
 * the product presenter. All holders share mPreviousSwipeLayout, so starting to open one row
 * closes the row opened before it.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.mine.model.FavoriteItemEntity;
import com.jalterio.shop.mine.presenter.IFavoritePresenter;
import com.jalterio.shop.mine.views.SwipeLayout;
import com.jalterio.shop.product.presenter.IProductPresenter;
import com.jalterio.shop.product.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter{
    Context mContext;
    List<FavoriteItemEntity> mDatas;
    /**
     * Can be null, because the delete click checks for it before use.
     */
    IFavoritePresenter favoritePresenter;
    /**
     * Used by add-to-cart with no null check, so it must be set before any such click.
     */
    IProductPresenter iProductPresenter;

    public FavoriteAdapter(Context context, IFavoritePresenter favoritePresenter, IProductPresenter iProductPresenter){
        this.mContext = context;
        this.favoritePresenter = favoritePresenter;
        this.iProductPresenter = iProductPresenter;
        // The adapter owns this list, and callers' lists are copied into it. Later changes to a
        // caller's list don't reach the adapter until it is passed in again.
        this.mDatas = new ArrayList<>();
    }

    /**
     * Clears first and then copies, so fitems must be non-null, or the list is left empty when
     * addAll throws.
     */
    public void setDataItem(List<FavoriteItemEntity> fitems){
        mDatas.clear();
        mDatas.addAll(fitems);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, but notifyDataSetChanged rebinds every row, not only the
     * new ones. items must be non-null.
     */
    public void addMoreDataItem(List<FavoriteItemEntity> items){
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while leaving it to RecyclerView to
        // attach the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_favorite_item_view, parent, false);
        FavoriteItemViewHolder vh = new FavoriteItemViewHolder(view);
        return vh;
    }

    /**
     * The cast holds because onCreateViewHolder creates only FavoriteItemViewHolder, whatever
     * viewType is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FavoriteItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // mDatas is assigned in the constructor and never reassigned, so this returns its size.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * The swipe layout most recently reported open. Holders share it through the outer instance,
     * not each holding its own.
     */
    private SwipeLayout mPreviousSwipeLayout;

    /**
     * It is an inner class so its listeners can reach mContext, both presenters and
     * mPreviousSwipeLayout.
     */
    public class FavoriteItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_adapter_item_favorite_image)
        ImageView fImg_IV;
        @BindView(R.id.tv_adapter_item_favorite_name)
        TextView fName_TV;
        @BindView(R.id.tv_adapter_item_favorite_weight)
        TextView fWeight_TV;
        @BindView(R.id.tv_adapter_item_favorite_price)
        TextView fPrice_TV;
        @BindView(R.id.iv__product_add)
        ImageView add_cart_IV;
        @BindView(R.id.cv_adapter_item_order_whole)
        CardView whole_CV;
        @BindView(R.id.rl_all)
        RelativeLayout all_RL;
        @BindView(R.id.holder)
        FrameLayout delete_FL;
        @BindView(R.id.sl_favorite_item)
        SwipeLayout swipeLayout;


        public FavoriteItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, which the bind code below relies on.
            ButterKnife.bind(this, itemView);
        }
        /**
         * Holders are recycled. A null entity or null productSku blanks the row and clears its
         * click listeners, so nothing of this holder's previous item is shown or acted on.
         */
        public void setData(final FavoriteItemEntity entity){
            if(null==entity || entity.productSku==null){
                fName_TV.setText("");
                fPrice_TV.setText("");
                BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, fImg_IV);
                delete_FL.setOnClickListener(null);
                all_RL.setOnClickListener(null);
                add_cart_IV.setOnClickListener(null);
                return;
            }
            // A recycled holder gets a new listener on each bind, so only the latest one stays on
            // its swipe layout.
            swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    // Records the opened row so the next row that starts opening can close it.
                    mPreviousSwipeLayout = layout;
                }

                @Override
                public void onStartOpen(SwipeLayout layout) {
                    //close the previously opened item
                    if (mPreviousSwipeLayout != null && mPreviousSwipeLayout != layout) {
                        // Say row A opened and was recorded. When row B starts to open, A differs
                        // from B, so A is closed, and once B opens it becomes the recorded row.
                        mPreviousSwipeLayout.close();
                    }
                }
            });


            // Image comes from the first entry of imageList, else from the first image in
            // imageUrls. With neither, the placeholder is shown.
            if(null!=entity.productSku.imageList && entity.productSku.imageList.size()>0){
                BenImageLoader.displayImage(true, entity.productSku.imageList.get(0), fImg_IV);
            }else if(!TextUtils.isEmpty(entity.productSku.imageUrls)){
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.productSku.imageUrls), fImg_IV);
            }else{
                BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, fImg_IV);
            }
            // The text after the name is picked in this order: skuSpecification, then netWeight,
            // then packageUnit, else empty. For example, with an empty spec and netWeight "500g"
            // it is "500g".
            String weight = "";
            if (!TextUtils.isEmpty(entity.productSku.skuSpecification)){
                weight = entity.productSku.skuSpecification;
            } else {
                weight = entity.productSku.netWeight;
                if (TextUtils.isEmpty(weight)){
                    weight = TextUtils.isEmpty(entity.productSku.packageUnit) ? "" : entity.productSku.packageUnit;
                }
            }
            // With product name "Apple" and weight "500g" the row shows "Apple 500g". An empty
            // name shows "" even when a weight exists, and a null product leaves the name view as
            // it was.
            if(null!= entity.productSku.product){
                String pName = TextUtils.isEmpty(entity.productSku.product.name) ? "" :
                        entity.productSku.product.name + " " + weight;
                fName_TV.setText(pName);
            }


            // The price text is built by PriceUtil from unitPrice with the arguments 16 and 12.
            fPrice_TV.setText(PriceUtil.getFormatPriceString(entity.productSku.unitPrice,16,12));
            // The listener keeps the final entity, so a tap acts on the item bound here, not on
            // the current adapter position.
            delete_FL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null!=favoritePresenter){
                        favoritePresenter.doCancelFavoriteItem(entity.id);
                    }
                }
            });
            all_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" turns the SKU id into the String that the detail
                    // screen call takes.
                    ProductUtils.goToProductDetail(mContext,entity.productSku.productSkuId + "");
                }
            });

            add_cart_IV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap adds a quantity of 1 of this SKU.
                    iProductPresenter.doAddToCart(entity.productSku.productSkuId,1);
                }
            });
        }
    }
}
