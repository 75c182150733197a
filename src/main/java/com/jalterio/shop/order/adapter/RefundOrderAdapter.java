/*
 * Feeds a RecyclerView with refund orders, one row per RefundOrderEntity. Callers replace or
 * append to the backing list, and each change triggers a full redraw. onBindViewHolder hands the
 * entity at each position to its holder's setData. Every row owns a nested product list backed by
 * its own RefundOrderProductAdapter, and its details link opens the refund detail screen for that
 * row's orderId.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.RefundOrderEntity;
import com.jalterio.shop.order.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Assigned only in the constructor and changed in place afterwards, so it is never null.
     */
    private List<RefundOrderEntity> mDatas;

    public RefundOrderAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    /**
     * Clears first, so afterwards the list holds exactly the given orders. A null argument makes
     * addAll throw after the old items are already gone.
     */
    public void setDataItems(List<RefundOrderEntity> orders) {
        mDatas.clear();
        mDatas.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items without clearing them, and notifyDataSetChanged redraws
     * every row rather than only the new range.
     */
    public void addMoreDataItem(List<RefundOrderEntity> orders) {
        mDatas.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_after_service_order_item_view, parent, false);
        return new RefundOrderItemViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns RefundOrderItemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RefundOrderItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * It is an inner class rather than a static one so that it can read the outer mContext for its
     * layout manager, its nested adapter and the detail navigation.
     */
    public class RefundOrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_item_refund_time)
        TextView time_TV;
        @BindView(R.id.tv_adapter_item_refund_status)
        TextView status_TV;
        @BindView(R.id.rv_adapter_item_refund_prods_list)
        RecyclerView prodsList_RV;
        @BindView(R.id.tv_adapter_item_refund_price)
        TextView refundTotal_TV;
        @BindView(R.id.tv_adapter_item_refund_see_details)
        TextView seeDetail_TV;

        RefundOrderProductAdapter productAdapter;

        public RefundOrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRv();
            productAdapter = new RefundOrderProductAdapter(mContext);
            prodsList_RV.setAdapter(productAdapter);
        }

        private void initRv() {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            prodsList_RV.setLayoutManager(layoutManager);
            productAdapter = new RefundOrderProductAdapter(mContext);
            prodsList_RV.setAdapter(productAdapter);
        }

        /**
         * Runs again each time the holder is recycled for another position. setDatas clears the
         * nested product list before refilling it, and the new click listener replaces the one
         * tied to the previous entity.
         */
        public void setData(RefundOrderEntity entity) {
            // If formatting createTime throws, the error is only printed and the time view keeps
            // whatever text it already had.
            try {
                time_TV.setText(DateTimeUtils.longToString(entity.createTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            status_TV.setText(TextUtils.isEmpty(entity.statusName) ? "" : entity.statusName);
            productAdapter.setDatas(entity.orderItems);
            /* 退款金额：refundAmount */
            refundTotal_TV.setText(PriceUtil.getFormatPriceString(entity.refundAmount, 14, 11));
            /* 查看详情 */
            seeDetail_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderUtils.goToRefundOrderDetailActivity(mContext, entity.orderId);
                }
            });
        }
    }
}
