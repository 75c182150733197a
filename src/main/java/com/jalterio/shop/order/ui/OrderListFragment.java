/*
 * Shows one tab of the order center: a pull-to-refresh, load-more list of deals, filtered by the
 * status code passed as the order_status argument. The fragment asks the IOrderPresenter for data
 * whenever it becomes visible, or resumes while visible. The presenter answers through
 * onLoadOrderResult, onLoadMoreResult or onNoData. Paid deals holding several orders are split by
 * divideOrders into one entry per order before they reach OrderItemAdapter. Buy-again messages add
 * the deal to the cart, and status-update and payment messages reload the list.
 */
package com.jalterio.shop.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.cart.util.CartUtil;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.order.adapter.OrderItemAdapter;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderListResultEntity;
import com.jalterio.shop.order.presenter.IOrderPresenter;
import com.jalterio.shop.order.presenter.OrderPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements IOrderFragmentView {

    /**
     * 交易状态
     */
    //全部
    public static final int ORDER_STATUS_ALL = 0;
    //待支付
    public static final int ORDER_STATUS_PAY = 1;
    //已支付
    public static final int ORDER_STATUS_HAVE_PAYED = 2;
    //待收货
    public static final int ORDER_STATUS_WAIT_TO_RECEIVE = 3;
    //完成
    public static final int ORDER_STATUS_COMPLETE = 4;
    //取消订单
    public static final int ORDER_STATUS_CANCEL = 5;
    //评论
    public static final int ORDER_STATUS_COMMENT = 8;
    //采购
    public static final int ORDER_STATUS_PURCHASE = 10;
    //待服务提货
    public static final int ORDER_STATUS_WAIT_TO_GET = 11;
    //入库
    public static final int ORDER_STATUS_IN_STORAGE = 12;
    //打包出库
    public static final int ORDER_STATUS_PACKAGING = 13;
    //出库派送
    public static final int ORDER_STATUS_OUT_STORAGE = 14;

    /**
     * 列表界面状态
     */
    //全部
    public static final int ORDER_LIST_STATUS_ALL = 0;
    //待支付
    public static final int ORDER_LIST_STATUS_WAIT_PAY = 1;
    //待发货
    public static final int ORDER_LIST_STATUS_WAIT_TO_SEND = 2;
    //待收货
    public static final int ORDER_LIST_STATUS_WAIT_TO_RECEIVE = 3;
    //已完成
    public static final int ORDER_LIST_STATUS_WAIT_TO_PURCHASE = 4;
    //售后
    public static final int ORDER_LIST_STATUS_AFTER_SERVICE = 5;

    @BindView(R.id.lrv_order_center_list)
    LRecyclerView orderList_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;

    /**
     * Created in onCreate and handed to the adapter, so list rows can start presenter actions
     * whose results come back through this fragment's callbacks.
     */
    IOrderPresenter presenter;
    OrderItemAdapter adapter;
    /**
     * Wraps the adapter for LRecyclerView; every update in this class notifies this wrapper rather
     * than the inner adapter.
     */
    LRecyclerViewAdapter recyclerViewAdapter;

    /**
     * Status filter sent with every first-page load. It is -1 until onCreate reads it, and
     * onCreate requires an arguments bundle.
     */
    public int cur_status = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cur_status = getArguments().getInt("order_status");
        presenter = new OrderPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null, false);
        // Binding before returning the view lets onViewCreated use orderList_LRV.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        orderList_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderItemAdapter(getActivity());
        adapter.setOrderPresenter(presenter);
        recyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        orderList_LRV.setAdapter(recyclerViewAdapter);
        // Only onBottom and onRefresh do work: reaching the bottom requests the next page, and
        // pull-to-refresh clears the rows and reloads the first page for cur_status.
        orderList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                presenter.doLoadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                adapter.clearDataItems();
                presenter.doLoadData(cur_status);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        empty_EV.setVisibility(View.GONE);
        // Loads only when this tab is the visible one; hidden tabs wait for
        // setUserVisibleHint(true).
        if (getUserVisibleHint())
            initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    private void initData() {
        // setUserVisibleHint can run before onCreate when the fragment sits in a pager, so
        // presenter may still be null. In that case the load is skipped, and onResume covers it
        // once the fragment is visible.
        if (presenter != null)
            presenter.doLoadData(cur_status);
    }

    @Override
    public void onLoadOrderResult(OrderListResultEntity entity) {
        // Rows are cleared first, so a result replaces the list rather than extending it. An empty
        // result leaves the list empty without showing the empty view; only onNoData shows that.
        adapter.clearDataItems();
        if (entity.result == null || entity.result.size() <= 0) {
            adapter.clearDataItems();
        } else {
            List<OrderListItemEntity> result = divideOrders(entity.result);
            // If splitting dropped every deal, the unsplit result is kept rather than an empty
            // list.
            if (result != null && result.size() > 0) {
                entity.result.clear();
                entity.result.addAll(result);
            }
            adapter.setDatas(entity.result);
            empty_EV.setVisibility(View.GONE);
        }
        recyclerViewAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator, whichever branch ran.
        orderList_LRV.refreshComplete();
    }

    /**
     * 分割订单
     */
    private List<OrderListItemEntity> divideOrders(List<OrderListItemEntity> result) {
        // Only the first order's payStatus and status decide the split. For example, a deal of 3
        // orders whose first order has payStatus 2 and status 3 becomes 3 copies, each holding one
        // of those orders. The same deal with status 1 on its first order is dropped. A
        // single-order deal, or one with any other payStatus, passes through unchanged.
        List<OrderListItemEntity> resultList = new ArrayList<>();
        for (OrderListItemEntity item : result) {
            // Deals whose orders list is null are left out.
            if (item.orders == null)
                continue;
            if (item.orders.size() > 1 && item.orders.get(0).payStatus == 2) {
                if (item.orders.get(0).status == 1)
                    continue;
                for (OrderItemEntity item2 : item.orders) {
                    OrderListItemEntity clone = null;
                    try {
                        // A deep copy gives each clone its own orders list; clearing a shallow
                        // copy would empty the original as well. If a copy throws, the error is
                        // logged and that order is left out.
                        clone = (OrderListItemEntity) item.deepCopy();
                        clone.orders.clear();
                        clone.orders.add(item2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (clone != null)
                        resultList.add(clone);
                }
            } else
                resultList.add(item);
        }
        return resultList;
    }

    @Override
    public void onLoadMoreResult(OrderListResultEntity entity) {
        // Each appended page goes through the same splitting. A null or empty page marks the
        // footer as the end of the list, passing 10 to RecyclerViewStateUtils.
        if (entity != null && entity.result != null && entity.result.size() > 0) {
            adapter.addMoreDatas(divideOrders(entity.result));
            recyclerViewAdapter.notifyDataSetChanged();
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), orderList_LRV, 10, LoadingFooter.State.TheEnd, null);
        }
    }

    @Override
    public void onOperationResult(int stats) {

    }

    @Override
    public void onNoData() {
        // Empties the rows and stops the refresh before the empty view appears.
        adapter.setDatas(new ArrayList<OrderListItemEntity>());
        recyclerViewAdapter.notifyDataSetChanged();
        orderList_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
        empty_EV.setOnButtonClickListener(new EmptyView.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                // Leaves the order screen for the category tab and closes the host activity.
                HomeUtils.goToSpecifyTab(getActivity(), MainActivity.FRAGMENT_CATEGORY);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onAddToCartResult(CartListOperationResultEntity entity) {
        CartUtil.goToShoppingCart(getActivity());
    }

    @Override
    public void onConfirmReceiveCargoSuccess() {
        if (presenter != null)
            presenter.doLoadData(cur_status);
    }

    @Override
    public String[] listReceiveActions() {
        // Buy-again, status-update and payment messages are the three actions handled in
        // onMessageReceive.
        return new String[]{"action_order_center_buy_again", "action_order_detail_update_status", "action_pay_success"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_order_center_buy_again".equals(action)) {
            OrderListItemEntity item = (OrderListItemEntity) intent.getSerializableExtra("data_order_center_buy_again_order_entity");
            // Buy-again runs only for an entity that has at least one order.
            if (item != null && item.orders != null && item.orders.size() > 0) {
                presenter.doBuyAgain(item);
            }
        } else if ("action_order_detail_update_status".equals(action) || "action_pay_success".equals(action)) {
            // Status changes and payments reload the first page for this tab's filter.
            presenter.doLoadData(cur_status);
        }
    }
}
