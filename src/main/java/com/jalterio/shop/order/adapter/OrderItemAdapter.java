/*
 * Shows a list of orders, each as a card with its create time, status tips, a nested list of all
 * its products, totals and action buttons. The outer adapter keeps its own order list, which
 * setDatas replaces, addMoreDatas appends to and clearDataItems empties, each followed by a full
 * refresh. Each card's holder owns an OrderProductAdapter wrapped in an LRecyclerViewAdapter, and
 * it refills them on every bind. The presenter from setOrderPresenter is shared by all cards and
 * passed to the button setup; card clicks open order detail only once it is set.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.order.presenter.IOrderPresenter;
import com.jalterio.shop.order.utils.OrderUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：订单列表适配器
 */
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    public static final String TAG = "OrderItemAdapter";

    private Context context;
    /**
     * The adapter owns this list. setDatas and addMoreDatas add the given items into it, so later
     * structural changes to the caller's list are not seen until the next call.
     */
    private List<OrderListItemEntity> datas;

    /**
     * Shared by every card. It may be null until setOrderPresenter runs, and while it is null,
     * card clicks do nothing.
     */
    private IOrderPresenter orderPresenter;

    public OrderItemAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<OrderListItemEntity> items) {
        datas.clear();
        datas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends one page after the current orders. Nothing is de-duplicated, so an order passed
     * twice shows twice.
     */
    public void addMoreDatas(List<OrderListItemEntity> items) {
        datas.addAll(items);
        notifyDataSetChanged();
    }

    public void clearDataItems() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_order_view, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderListItemEntity data = datas.get(position);
        holder.bindData(data);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_adapter_item_order_whole)
        CardView whole_CV;
        @BindView(R.id.tv_adapter_item_order_create_time)
        TextView createTime_TV;
        @BindView(R.id.tv_adapter_item_order_t)
        TextView tuan_TV;
        @BindView(R.id.tv_adapter_item_order_status_tips)
        TextView statusTips_TV;
        @BindView(R.id.lrv_adapter_item_order_child_item)
        RecyclerView items_RV;
        @BindView(R.id.tv_adapter_item_order_btn_start)
        TextView startBtn_TV;
        @BindView(R.id.tv_adapter_item_order_btn_left)
        TextView leftBtn_TV;
        @BindView(R.id.tv_adapter_item_order_btn_right)
        TextView rightBtn_TV;
        @BindView(R.id.tv_adapter_item_order_sum_price)
        TextView totalNum_TV;
        @BindView(R.id.tv_adapter_item_order_transfer_cost)
        TextView transferCost_TV;

        /**
         * The per-card product adapter and its wrapper. initAdapter creates them once, and they
         * are reused when the holder is recycled for another order.
         */
        OrderProductAdapter adapter;
        LRecyclerViewAdapter lRecyclerViewAdapter;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            // Binding must come first because initAdapter uses items_RV.
            ButterKnife.bind(this, itemView);
            initAdapter();
        }

        /**
         * Fills the card for one order. A null entry leaves the recycled card showing whatever it
         * held before.
         */
        public void bindData(final OrderListItemEntity orderListItemEntity) {
            if (null != orderListItemEntity) {
                if (!TextUtils.isEmpty(String.valueOf(orderListItemEntity.createTime))) {
                    try {
                        createTime_TV.setText(DateTimeUtils.longToString(orderListItemEntity.createTime, "yyyy-MM-dd HH:mm:ss"));
                        // The group tag is shown only for orders whose hostDealId is 0.
                        tuan_TV.setVisibility(orderListItemEntity.hostDealId == 0 ? View.VISIBLE : View.GONE);
                        // Status, totals and the deal flag all come from the first sub-order.
                        // orders must hold at least one entry, or get(0) throws
                        // IndexOutOfBoundsException, which the catch below does not handle.
                        OrderUtils.showStatusTips(statusTips_TV, orderListItemEntity.orders.get(0).status);
                        // Flattens every sub-order's items into one list; for example, two
                        // sub-orders with 2 and 3 items give 5 product rows.
                        List<OrderProductItemEntity> prods = new ArrayList<OrderProductItemEntity>();
                        for (OrderItemEntity child : orderListItemEntity.orders) {
                            prods.addAll(child.items);
                        }
                        adapter.setDatas(prods);
                        // Product rows link by deal when there are several sub-orders or the first
                        // one's payStatus is not 2. A single sub-order with payStatus 2 links by
                        // order id.
                        adapter.setDeal(orderListItemEntity.orders.size() > 1 || orderListItemEntity.orders.get(0).payStatus != 2 ? true : false);
                        // The nested RecyclerView is attached to the wrapper, so the wrapper is
                        // refreshed as well.
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        OrderUtils.showOperationButtons(context, startBtn_TV, leftBtn_TV, rightBtn_TV, orderListItemEntity, orderPresenter);
                        // With payStatus 2, the first sub-order's paymentAmount and totalPostage
                        // are shown; otherwise the order-level dealAmount and postageAmount are
                        // used.
                        if (orderListItemEntity.orders.get(0).payStatus == 2) {
                            totalNum_TV.setText(TextUtils.isEmpty(String.valueOf(orderListItemEntity.orders.get(0).paymentAmount)) ? "暂无总价" : PriceUtil.getFormatPriceString(orderListItemEntity.orders.get(0).paymentAmount, 18, 14));
                            transferCost_TV.setText(String.format(context.getResources().getString(R.string.order_center_item_transform_cost), String.valueOf(orderListItemEntity.orders.get(0).totalPostage)));
                        } else {
                            totalNum_TV.setText(TextUtils.isEmpty(String.valueOf(orderListItemEntity.dealAmount)) ? "暂无总价" : PriceUtil.getFormatPriceString(orderListItemEntity.dealAmount, 18, 14));
                            transferCost_TV.setText(String.format(context.getResources().getString(R.string.order_center_item_transform_cost), String.valueOf(orderListItemEntity.postageAmount)));
                        }

                    } catch (ParseException e) {
                        // If the date fails to parse, every step after it in the try is skipped,
                        // so a recycled card can keep the status, products and totals of another
                        // order.
                        e.printStackTrace();
                        Log.i(TAG, e.toString());
                    }
                }
                // Set on every bind so that a click opens the order currently shown, not the one
                // the recycled holder first displayed.
                whole_CV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderPresenter != null) {
                            OrderUtils.goToOrderDetail(context, orderListItemEntity);
                        }

                    }
                });
            }
        }

        /**
         * 初始化适配器
         */
        private void initAdapter() {
            // Each card gets its own product adapter, so the nested lists of different orders
            // never share data.
            adapter = new OrderProductAdapter(context);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(context, adapter);
            items_RV.setLayoutManager(new LinearLayoutManager(context));
            items_RV.setAdapter(lRecyclerViewAdapter);
        }
    }

    public void setOrderPresenter(IOrderPresenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }
}
