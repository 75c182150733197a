/*
 * Shows the user's order list for commenting in a pull-to-refresh, load-more list backed by
 * CommentCenterPresenter. Reloads are triggered by onResume and by pulling down, and reaching the
 * bottom asks for the next page. The presenter answers through three callbacks.
 * onLoadCommentOrderData replaces the items, onLoadMoreOrderData appends a page and sets the
 * no-more flag, and onNoData empties the list and shows the empty view. The empty view is hidden
 * before each resume-driven load, so it shows only when onNoData fires again.
 */
package com.jalterio.shop.order.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.order.adapter.OrderCommentAdapter;
import com.jalterio.shop.order.model.OrderListResultEntity;
import com.jalterio.shop.order.presenter.CommentCenterPresenter;
import com.jalterio.shop.order.presenter.ICommentCenterPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class OrderCommentCenterActivity extends BaseActivity implements IOrderCommentCenterView {
    
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.lrv_order_comment_center_list)
    LRecyclerView orderList_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;
    
    private OrderCommentAdapter orderCommentAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ICommentCenterPresenter orderCommentPresenter;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment_center);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView() {
        title_TV.setText(getResources().getString(R.string.order_comment_center_title));
        initRv();
        // The presenter is created after the list is wired. The list listeners check for null, so
        // a callback before this point does nothing.
        orderCommentPresenter = new CommentCenterPresenter(this);
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Hidden before loading, so a stale empty view does not cover fresh results. onNoData
        // shows it again if needed.
        empty_EV.setVisibility(View.GONE);
        if (orderCommentPresenter != null){
            // Runs on every resume, including the first after onCreate, so returning from another
            // screen fetches the list again.
            orderCommentPresenter.doLoadOrderData();
        }
    }
    
    private void initRv() {
        orderCommentAdapter = new OrderCommentAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, orderCommentAdapter);
        orderList_LRV.setLayoutManager(new LinearLayoutManager(this));
        orderList_LRV.setAdapter(lRecyclerViewAdapter);
        // Only onRefresh and onBottom act. Refresh reloads the first page and reaching the bottom
        // requests the next one.
        orderList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                if (orderCommentPresenter != null) {
                    orderCommentPresenter.doLoadOrderData();
                }
            }
            
            @Override
            public void onScrollUp() {
            }
            
            @Override
            public void onScrollDown() {
            }
            
            @Override
            public void onBottom() {
                if (orderCommentPresenter != null) {
                    orderCommentPresenter.doLoadMoreOrderData();
                }
            }
            
            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }
            
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            }
        });
    }
    
    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }
    
    @Override
    public void onLoadCommentOrderData(OrderListResultEntity orderListResultEntity) {
        // Clearing first makes this a replace rather than an append. A null or empty result
        // therefore leaves the list empty.
        orderCommentAdapter.clearItems();
        if (orderListResultEntity != null && orderListResultEntity.result != null && orderListResultEntity.result.size() > 0) {
            orderCommentAdapter.setDataItems(orderListResultEntity.result);
            orderCommentAdapter.notifyDataSetChanged();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        // Called on every path, including an empty result, so the refresh indicator always stops.
        orderList_LRV.refreshComplete();
    }
    
    @Override
    public void onLoadMoreOrderData(boolean hasNoMore, OrderListResultEntity orderListResultEntity) {
        // The no-more flag is applied even when the page carries no items.
        orderList_LRV.setNoMore(hasNoMore);
        if (orderListResultEntity != null && orderListResultEntity.result != null && orderListResultEntity.result.size() > 0) {
            orderCommentAdapter.addMoreDataItems(orderListResultEntity.result);
        }
    }
    
    @Override
    public void onNoData() {
        // Resets the adapter to an empty list and shows the empty view in its place.
        orderCommentAdapter.setDataItems(new ArrayList<>());
        orderCommentAdapter.notifyDataSetChanged();
        empty_EV.setVisibility(View.VISIBLE);
    }
}
