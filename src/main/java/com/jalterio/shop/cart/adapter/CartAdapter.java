/*
 * RecyclerView adapter that shows the shopping cart as swipeable rows and routes user actions out
 * to a presenter and a swipe listener. setDataItem replaces the internal list wholesale and
 * refreshes the view. onCreateViewHolder inflates the row layout, and onBindViewHolder sets the
 * row's swipe options and hands its entity to CartItemViewHolder.setData, which fills the views
 * and installs click handlers. Selection and quantity changes go to ICartPresenter, delete and
 * add-to-favourite go to onSwipeListener, and tapping the row content opens the product detail.
 * setOnDelListener must be called before a delete or favourite button is tapped.
 */
package com.jalterio.shop.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.presenter.ICartPresenter;
import com.jalterio.shop.cart.views.NumManagerView;
import com.jalterio.shop.product.utils.ProductUtils;
import com.github.jdsjlzx.view.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的Adapter
 */

public class CartAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: incoming lists are copied into it and never kept.
     */
    private List<CartItemEntity> mDatas;
    private Context mContext;
    private ICartPresenter cartPresenter;

    public interface onSwipeListener {
        void onDel(CartItemEntity obj);

        void onAddFavorite(CartItemEntity obj);
    }

    /**
     * data must be non-null; ArrayList.addAll throws NullPointerException on null.
     */
    public void setDataItem(List<CartItemEntity> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public CartAdapter(Context context, ICartPresenter presenter) {
        mContext = context;
        cartPresenter = presenter;
        mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_cart_list_item_view, parent, false);
        CartItemViewHolder holder = new CartItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
        ((CartItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void clearDataItems() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null until setOnDelListener is called; the delete and favourite buttons dereference it.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public class CartItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_adapter_item_cart_item_selected)
        CheckBox selected_CB;
        @BindView(R.id.iv_adapter_item_cart_item_img)
        ImageView img_IV;
        @BindView(R.id.tv_adapter_item_cart_item_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_cart_item_sku_name)
        TextView skuName_TV;
        @BindView(R.id.tv_adapter_item_cart_item_price)
        TextView price_TV;
        @BindView(R.id.nmv_adapter_item_cart_item_num)
        NumManagerView num_NMV;
        @BindView(R.id.rl_adapter_item_cart_item_selector)
        RelativeLayout selector_RL;
        @BindView(R.id.rl_adapter_item_cart_item_content)
        RelativeLayout content_RL;
        @BindView(R.id.btn_adapter_item_cart_item_add_delete)
        Button del_BTN;
        @BindView(R.id.btn_adapter_item_cart_item_add_favorite)
        Button addToFavorite_BTN;

        CartItemViewHolder(View v) {
            super(v);
            // Binding fills the @BindView fields through the generated ViewBinding class; the
            // returned Unbinder is not kept, so the fields stay bound for the holder's lifetime.
            ButterKnife.bind(this, v);
        }

        public void setData(CartItemEntity entity) {
            if (entity != null) {
                selected_CB.setChecked(entity.isSelected);
                // Taps on the checkbox are disabled so that selection goes only through
                // selector_RL, which toggles the box and reports the new state together with the
                // SKU id.
                selected_CB.setClickable(false);

                // Listeners are recreated on every bind and capture this entity, so a recycled row
                // acts on the item it currently shows.
                selector_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected_CB.setChecked(!selected_CB.isChecked());
                        cartPresenter.doSelectOrUnSelectItem(entity.productSkuId, selected_CB.isChecked());
                    }
                });

                num_NMV.setNum(entity.buyNum);
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.imageUrls), img_IV);
                // An empty product name blanks the whole line; otherwise the name and the SKU
                // specification are joined by a space. entity.product must be non-null.
                name_TV.setText(TextUtils.isEmpty(entity.product.name)  ? "" :(entity.product.name + " " + entity.skuSpecification));
                price_TV.setText(PriceUtil.getFormatPriceString(entity.unitPrice, 16, 12));

                NumManagerView.NumOperateListener listener = new NumManagerView.NumOperateListener() {
                    @Override
                    public void clickDecreaseBtn() {
                        // Target quantities are computed from the buyNum captured at bind time:
                        // buyNum 3 sends 2 here and 4 on increase.
                        cartPresenter.doDecreaseNum(entity.productSkuId, entity.buyNum - 1);
                    }

                    @Override
                    public void clickIncreaseBtn() {
                        cartPresenter.doIncreaseNum(entity.productSkuId, entity.buyNum + 1);
                    }

                    @Override
                    public void lostFocus(int num) {

                    }
                };
                num_NMV.setListener(listener);
                del_BTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onDel(entity);
                    }
                });

                addToFavorite_BTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onAddFavorite(entity);
                    }
                });

                content_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The SKU id, not a product id, is passed as a string to open the detail
                        // page.
                        ProductUtils.goToProductDetail(mContext, String.valueOf(entity.productSkuId));
                    }
                });
            }
        }
    }

}
