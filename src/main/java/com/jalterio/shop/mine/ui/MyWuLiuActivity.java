/*
 * Shows a pull-to-refresh list filled from WuliuEntity results that MyMsgPresenter returns through
 * the IMyMsgView callbacks. onCreate binds views and wires the list before it creates the
 * presenter and sends the first request, so the adapter exists before any result arrives.
 * Pull-down reloads the list and reaching the bottom requests more rows. Results replace or extend
 * the adapter's rows, while noData empties the list and shows the empty view, whose button leads
 * to the category tab. Tapping a row opens the detail screen for that message's sourceId.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.adapter.WuliuAdapter;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.mine.presenter.IMyMsgPresenter;
import com.jalterio.shop.mine.presenter.MyMsgPresenter;
import com.jalterio.shop.mine.util.GOtoWuliuDetailUtil;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class MyWuLiuActivity extends BaseActivity implements IMyMsgView ,WuliuAdapter.OnItemClickListener,EmptyView.OnButtonClickListener{

    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout return_IV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;
    @BindView(R.id.lrv_my_wuliu)
    LRecyclerView wuliu_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;
    /**
     * Created in initData, which runs after initRV, so the scroll listener only reaches the
     * presenter through user gestures that come after onCreate.
     */
    IMyMsgPresenter iMyMsgPresenter;
    WuliuAdapter wuliuAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wuliu);
        ButterKnife.bind(this);
        empty_EV.setOnButtonClickListener(this);
        initTitle();
        initRV();
        initData();
    }

    private void initRV() {
        wuliuAdapter=new WuliuAdapter(this);
        wuliuAdapter.setOnItemClickListener(this);
        // The wrapper wraps wuliuAdapter and is what the list is given, while row data changes
        // still go through wuliuAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, wuliuAdapter);
        wuliu_LRV.setLayoutManager(new LinearLayoutManager(this));
        wuliu_LRV.setAdapter(lRecyclerViewAdapter);
        wuliu_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-down reload, whose result arrives in afterloadWuliu, which also stops the
                // refresh indicator.
                iMyMsgPresenter.dogetWuliuList();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the end asks for the next page, which is delivered to
                // afterloadMoreWuliu.
                iMyMsgPresenter.dogetMoreWuliuList();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The empty view is hidden on resume only when rows are present; only noData() shows it.
        if (wuliuAdapter.getItemCount() > 0) {
            empty_EV.setVisibility(View.GONE);
        }
    }

    private void initData() {
        iMyMsgPresenter = new MyMsgPresenter(this);
        iMyMsgPresenter.dogetWuliuList();
    }

    private void initTitle() {
        title_TV.setText("物流通知");
        // The right-hand title button is both hidden and disabled, so it neither shows nor reacts
        // to taps.
        right_TV.setVisibility(View.GONE);
        right_TV.setEnabled(false);
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        this.finish();
    }

    @Override
    public void afterLoagMyCurrentMsg(MyMessageEntity o) {
    }

    /**
     * Replaces all rows with entity.result and stops the refresh indicator.
     */
    @Override
    public void afterloadWuliu(WuliuEntity entity) {
        wuliuAdapter.setDataItems(entity.result);
        wuliu_LRV.refreshComplete();
    }

    /**
     * Appends the next page to the existing rows and leaves the empty view's visibility as it was.
     */
    @Override
    public void afterloadMoreWuliu(WuliuEntity entity) {
        wuliuAdapter.addMoreDataItems(entity.result);
    }

    @Override
    public void onitemClick(MyMessageEntity myMessageEntity) {
        // Concatenating with an empty string turns sourceId into the text form that the detail
        // helper takes.
        GOtoWuliuDetailUtil.gotoWuliuDetail(this,myMessageEntity.sourceId+"");
    }

    @Override
    public void afterloadTZ(TZEntity entity) {

    }

    @Override
    public void afterloadMoreTZ(TZEntity entity) {

    }

    @Override
    public void afterloadActive(ActiveEntity entity) {

    }

    @Override
    public void afterloadMoreActive(ActiveEntity entity) {

    }

    /**
     * An empty list replaces the rows and notifyDataSetChanged redraws them. The refresh indicator
     * then stops and the empty view appears, and it stays visible until onResume runs while rows
     * are present.
     */
    @Override
    public void noData() {
        wuliuAdapter.setDataItems(new ArrayList());
        wuliuAdapter.notifyDataSetChanged();
        wuliu_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getRealContext() {
        // Supplies the activity itself wherever this view's context is requested.
        return this;
    }

    @Override
    public void onButtonClick() {
        // Leaves for the category tab and closes this screen.
        HomeUtils.goToSpecifyTab(this, MainActivity.FRAGMENT_CATEGORY);
        this.finish();
    }
}
