/*
 * Lists orders for commenting, one row each, showing the first product of the first order with its
 * image, its name plus specification, and its unit price. Tapping the row's comment text opens the
 * comment screen. The adapter owns its list: setDataItems replaces the contents, addMoreDataItems
 * appends a page and clearItems empties it, and each of them refreshes the whole list. The tapped
 * row's entity is sent to OrderCommentActivity as an Intent extra.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.ui.OrderCommentActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<OrderListItemEntity> mDatas;

    public OrderCommentAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen; datas must not be null, since addAll rejects null.
     */
    public void setDataItems(List<OrderListItemEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows but still reports a full data change, so every visible row
     * is rebound.
     */
    public void addMoreDataItems(List<OrderListItemEntity> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_order_comment_center, parent, false);

        return new OrderCommentItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderCommentItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {

        return mDatas != null ? mDatas.size() : 0;
    }

    class OrderCommentItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_adapter_item_order_comment_image)
        ImageView image_IV;
        @BindView(R.id.tv_adapter_item_order_comment_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_order_comment_comment)
        TextView comment_TV;
        @BindView(R.id.tv_product_item_spec)
        TextView comment_spec_TV;

        public OrderCommentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final OrderListItemEntity entity) {
            // Each level from the entity down to its first product is checked. If any level is
            // missing or empty, the image, name and price views are left as they were.
            if (entity != null
                    && entity.orders != null
                    && entity.orders.size() > 0
                    && entity.orders.get(0) != null
                    && entity.orders.get(0).items != null
                    && entity.orders.get(0).items.size() > 0) {
                BenImageLoader.displayImage(true ,PicUrlConvertUtil.getFirstImage(entity.orders.get(0).items.get(0).imageUrls), image_IV);
                String specString = TextUtils.isEmpty(entity.orders.get(0).items.get(0).skuSpecification) ? "" : entity.orders.get(0).items.get(0).skuSpecification;
                // Example: productName "Tea" with spec "500g" shows "Tea 500g"; an empty spec
                // gives "Tea " with a trailing space, and an empty name gives " 500g".
                name_TV.setText((TextUtils.isEmpty(entity.orders.get(0).items.get(0).productName) ? "" :
                        entity.orders.get(0).items.get(0).productName) + " " + specString);
                comment_spec_TV.setText(PriceUtil.getFormatPriceString(entity.orders.get(0).items.get(0).unitPrice,
                        16, 12));
            }
            // The listener is set whether or not the check above passed and captures this bind's
            // entity, so a tap opens the comment screen with the row's current entity, even a null
            // one.
            comment_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToCommentActivity(entity);
                }
            });
        }

        private void goToCommentActivity(OrderListItemEntity entity) {
            Intent intent = new Intent();
            // Passing the entity as an extra requires it to be Serializable or Parcelable, and the
            // receiving screen must read it under this same key.
            intent.putExtra("data_for_order_comment_entity", entity);
            intent.setClass(mContext, OrderCommentActivity.class);
            mContext.startActivity(intent);
        }

    }
}
