/*
 * Shows one order's detail in a RecyclerView as a header row with the order code, status, payment
 * countdown and receiver, followed by one row per package with its products in a nested list.
 * onCreateViewHolder picks the header or item layout by view type, and onBindViewHolder casts each
 * entry's data from the inherited list to the entity its holder expects. The header holder stores
 * whether hostDealId is 0 in the adapter-wide isHostDeal flag, and every item holder reads that
 * flag to show or hide its isT_IV icon, so the header must be bound before the items for the icon
 * to match the current order.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.order.views.OrderCountDownTextView;
import com.jalterio.shop.product.views.PayCountDownView;

public class DealDetailAdapter extends BenBaseAdapter {
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_ITEM = 2;

    /**
     * Handed to the header's countdown view when the order awaits payment; set it before binding,
     * since a holder bound earlier keeps the value it was given then.
     */
    private PayCountDownView.TimeOverListener listener;

    /**
     * Written by the header holder and read by item holders; false until a header with orders has
     * been bound.
     */
    private boolean isHostDeal = false;

    private boolean isDeal = false;

    public void setListener(PayCountDownView.TimeOverListener listener) {
        this.listener = listener;
    }

    public DealDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View rootView;

        if (viewType == VIEW_TYPE_HEADER) {
            rootView = mInflater.inflate(R.layout.adapter_item_order_detail_header_view, parent, false);
            viewHolder = new OrderDetailHeaderViewHolder(rootView);
        } else if (viewType == VIEW_TYPE_ITEM) {
            rootView = mInflater.inflate(R.layout.adapter_item_order_detail_item_view, parent, false);
            viewHolder = new OrderDetailItemViewHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so each header entry must carry an
        // OrderListItemEntity and each item entry an OrderItemEntity, or the cast throws.
        if (holder instanceof OrderDetailHeaderViewHolder) {
            ((OrderDetailHeaderViewHolder) holder).setData((OrderListItemEntity) mAdapterDataItemList.get(position).getData());
        } else if (holder instanceof OrderDetailItemViewHolder) {
            ((OrderDetailItemViewHolder) holder).setData((OrderItemEntity) mAdapterDataItemList.get(position).getData());
        }
    }

    @Override
    public int getItemCount() {
        return mAdapterDataItemList.size();
    }

    public class OrderDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_item_order_detail_header_order_id)
        TextView orderId_TV;
        @BindView(R.id.tv_adapter_item_order_detail_header_status_tips)
        TextView statusTips_TV;
        @BindView(R.id.ocdtv_adapter_item_order_detail_header_count_down)
        OrderCountDownTextView countDown_OCDTV;
        @BindView(R.id.tv_adapter_item_order_detail_header_receiver_name)
        TextView receiverName_TV;
        @BindView(R.id.tv_adapter_item_order_detail_header_receiver_mobile)
        TextView mobile_TV;
        @BindView(R.id.tv_adapter_item_order_detail_header_receiver_address)
        TextView receiverAddress_TV;

        public OrderDetailHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Takes the entity's first order as the source for the code, status, countdown and
         * address. A null entity, or one with no orders, leaves every view as it was and does not
         * touch isHostDeal.
         */
        public void setData(OrderListItemEntity entity) {
            if (entity != null) {
                OrderItemEntity orderItem = null;
                if (entity.orders != null && entity.orders.size() > 0) {
                    orderItem = entity.orders.get(0);
                } else {
                    return;
                }

                orderId_TV.setText(TextUtils.isEmpty(orderItem.orderDeal.dealCode) ? "" : orderItem.orderDeal.dealCode);
                OrderUtils.showStatusTips(statusTips_TV, entity.orders.get(0).status);
                // Status 1: awaiting payment
                countDown_OCDTV.setVisibility(entity.orders.get(0).status == 1 ?
                        View.VISIBLE : View.GONE);
                // Starting the countdown and handing over the listener happen only for status 1,
                // the same case in which the view is shown; the countdown is measured from the
                // entity's createTime rather than from a time on the order.
                if (entity.orders.get(0).status == 1) {
                    countDown_OCDTV.startCountDown(entity.createTime);
                    countDown_OCDTV.setListener(listener);
                }

                // Without an address the three receiver views keep their earlier text;
                // receiveAddress is set as it is, while name and mobile fall back to "".
                if (orderItem.orderAddress != null) {
                    receiverName_TV.setText(TextUtils.isEmpty(orderItem.orderAddress.receiverName) ? "" : orderItem.orderAddress.receiverName);
                    mobile_TV.setText(TextUtils.isEmpty(orderItem.orderAddress.mobile) ? "" : orderItem.orderAddress.mobile);
                    receiverAddress_TV.setText(orderItem.orderAddress.receiveAddress);
                }
                // Example: hostDealId 0 sets isHostDeal to true, so item rows bound afterwards
                // show isT_IV; any other id hides it.
                isHostDeal = entity.hostDealId == 0;
            }

        }

    }

    public class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_order_detail_item_package_icon)
        ImageView packageIcon_IV;
        @BindView(R.id.tv_adapter_item_order_detail_item_sender_address)
        TextView senderAddress_TV;
        @BindView(R.id.rv_adapter_item_order_detail_item_prods)
        RecyclerView prods_RV;
        @BindView(R.id.iv_adapter_item_order_detail_item_t)
        ImageView isT_IV;
        @BindView(R.id.iv_adapter_item_order_detail_item_code_chain)
        ImageView codeChain_IV;
        @BindView(R.id.tv_adapter_item_order_detail_item_prod_transfer_price)
        TextView freight_TV;

        /**
         * One product adapter per holder, created with the holder and refilled on each bind, so a
         * recycled holder reuses its nested list.
         */
        OrderDetailItemProductAdapter productAdapter;

        public OrderDetailItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRV();
        }

        private void initRV() {
            productAdapter = new OrderDetailItemProductAdapter(mContext);
            prods_RV.setLayoutManager(new LinearLayoutManager(mContext));
            prods_RV.setAdapter(productAdapter);
        }

        /**
         * Fills one package row; entity must not be null, since its fields are read without a
         * check.
         */
        public void setData(OrderItemEntity entity) {
            showPackageIcon(entity.packageNo);
            senderAddress_TV.setText(TextUtils.isEmpty(entity.deliveryAddress) ?
                    "" : entity.deliveryAddress);
            // Reads the flag left by the most recent header bind, not a value taken from this
            // entity.
            isT_IV.setVisibility(isHostDeal ? View.VISIBLE : View.GONE);
            codeChain_IV.setVisibility(entity.isColdChain == 1 ? View.VISIBLE : View.GONE);
            freight_TV.setText(String.valueOf(entity.totalPostage));
            // Each product is stamped with its package's status before the list goes to the
            // product adapter, so the nested rows can use it; this writes into the entity's own
            // items. When items is null, the nested list keeps its previous contents.
            if (entity.items != null) {
                for (OrderProductItemEntity item : entity.items) {
                    item.status = entity.status;
                }
                productAdapter.setDataItem(entity.items);
            }
        }

        /**
         * Package numbers 1 to 5 pick the matching icon; any other value, for example 0 or 6,
         * falls back to the icon for 1.
         */
        private void showPackageIcon(int packageNo) {
            int resultImageRes;
            switch (packageNo) {
                case 1:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_1_red_111x111;
                    break;
                case 2:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_2_red_111x111;
                    break;
                case 3:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_3_red_111x111;
                    break;
                case 4:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_4_red_111x111;
                    break;
                case 5:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_5_red_111x111;
                    break;
                default:
                    resultImageRes = R.mipmap.ic_order_detail_item_package_1_red_111x111;
            }
            packageIcon_IV.setImageDrawable(mContext.getResources().
                    getDrawable(resultImageRes));
        }

        /**
         * Both clickable images in the item row arrive here through the binding's debounced
         * listeners, and the switch separates them by view id.
         */
        @OnClick({
                R.id.iv_adapter_item_order_detail_item_t,
                R.id.iv_adapter_item_order_detail_item_code_chain,
        })
        public void clickEvent(View view) {
            switch (view.getId()) {
                case R.id.iv_adapter_item_order_detail_item_t:
                    break;
                case R.id.iv_adapter_item_order_detail_item_code_chain:
                    break;
            }
        }

    }
}
