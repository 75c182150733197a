/*
 * Lists the user's refund and after-sales orders in a pull-to-refresh list that loads more at the
 * bottom. RefundOrderAdapter holds the items and is wrapped in an LRecyclerViewAdapter for the
 * list. Scroll callbacks trigger RefundListPresenter, which calls back into onLoadListResult to
 * replace the items or onLoadMoreListResult to append them. Each resume forces a fresh refresh.
 */
package com.jalterio.shop.order.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.order.adapter.RefundOrderAdapter;
import com.jalterio.shop.order.model.RefundListResult;
import com.jalterio.shop.order.presenter.IRefundListPresenter;
import com.jalterio.shop.order.presenter.RefundListPresenter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class RefundOrderListActivity extends BaseActivity implements IRefundListView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.lrv_after_services_list)
    LRecyclerView csList_LRV;

    private RefundOrderAdapter refundOrderAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private IRefundListPresenter refundListPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_services);
        ButterKnife.bind(this);
        // initParams runs first so the presenter exists before the scroll listener in initRv can
        // call it.
        initParams();
        initRv();
    }

    private void initRv() {
        refundOrderAdapter = new RefundOrderAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this,refundOrderAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext(),
                LinearLayoutManager.VERTICAL,false);
        csList_LRV.setLayoutManager(layoutManager);
        // Of these callbacks only onBottom and onRefresh act; they map to loading more and
        // reloading the list.
        csList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
                refundListPresenter.doLoadMoreListData();
            }

            @Override
            public void onRefresh() {
                refundListPresenter.doLoadListData();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
        csList_LRV.setAdapter(lRecyclerViewAdapter);
    }

    private void initParams() {
        refundListPresenter = new RefundListPresenter(this);
        title_TV.setText("退款售后");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forcing a refresh on every resume reloads the first page, so changes made on other
        // screens appear when the user returns.
        initData();
    }

    private void initData() {
        csList_LRV.forceToRefresh();
    }

    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadListResult(RefundListResult listResult) {
        // A non-empty first page replaces the items, and the wrapping adapter is notified so the
        // list redraws.
        if(listResult.result !=null && listResult.result.size()> 0){
            refundOrderAdapter.setDataItems(listResult.result);
            csList_LRV.refreshComplete();
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // stop the refresh header even when there is nothing to show
            csList_LRV.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreListResult(RefundListResult listResult) {
        // Later pages are appended; a null or empty page adds nothing.
        if(listResult.result !=null && listResult.result.size()> 0){
            refundOrderAdapter.addMoreDataItem(listResult.result);
        }
    }
}
