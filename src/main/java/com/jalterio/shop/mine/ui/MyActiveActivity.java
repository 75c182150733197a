/*
 * Shows a pageable list of activity messages. It binds views, builds the adapter, then asks the
 * presenter for the first page. The presenter calls back through the IMyMsgView methods; of those,
 * only the active-list results and noData change the screen. Pull-to-refresh reloads the first
 * page, reaching the bottom requests the next one, and an empty result shows the empty view. Its
 * button opens the category tab.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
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
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.adapter.ActiveAdapter;
import com.jalterio.shop.mine.adapter.WuliuAdapter;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.mine.presenter.IMyMsgPresenter;
import com.jalterio.shop.mine.presenter.MyMsgPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Lists activity messages from the presenter, with pull-to-refresh, paging at the bottom, and an
 * empty view whose button leaves for the category tab.
 */
public class MyActiveActivity extends BaseActivity implements IMyMsgView, WuliuAdapter.OnItemClickListener, EmptyView.OnButtonClickListener {
    /**
     * Pull-to-refresh list; it wraps the activity adapter through lRecyclerViewAdapter.
     */
    @BindView(R.id.lrv_my_active)
    LRecyclerView active_LRV;
    @BindView(R.id.ev_empty)
    EmptyView empty_EV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;
    /**
     * Holds the rows. Its item count decides whether onResume hides the empty view.
     */
    ActiveAdapter activeAdapter;
    /**
     * Created in initData after the scroll listener exists; the listener reads this field only
     * when a scroll or refresh fires.
     */
    IMyMsgPresenter iMyMsgPresenter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * ButterKnife.bind must come first because every later step touches bound views. initRV comes
     * before initData so the adapter is in place before the presenter can deliver the first page.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active);
        ButterKnife.bind(this);
        empty_EV.setOnButtonClickListener(this);
        initTitle();
        initRV();
        initData();
    }

    private void initData() {
        iMyMsgPresenter=new MyMsgPresenter(this);
        iMyMsgPresenter.dogetActiveList();
    }

    /**
     * The library adapter wraps ActiveAdapter, and the list is given the wrapper, not the inner
     * adapter.
     */
    private void initRV() {
        activeAdapter=new ActiveAdapter(this);
        activeAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(this,activeAdapter);
        active_LRV.setLayoutManager(new LinearLayoutManager(this));
        active_LRV.setAdapter(lRecyclerViewAdapter);
        // Only onBottom and onRefresh act; the other scroll events are ignored.
        active_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Results come back through afterloadMoreActive, which appends rows.
                iMyMsgPresenter.dogetMoreActiveList();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh requests the first page again; afterloadActive or noData then
                // ends the refresh.
                iMyMsgPresenter.dogetActiveList();
            }
        });
    }

    private void initTitle() {
        // The shared title bar's right button has no use here, so it is hidden but keeps its
        // space, and it is disabled so it cannot be tapped.
        right_TV.setVisibility(View.INVISIBLE);
        right_TV.setEnabled(false);
        title_TV.setText("活动消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on resume only when rows are present; only noData shows it again.
        if (activeAdapter.getItemCount() > 0) {
            empty_EV.setVisibility(View.GONE);
        }
    }

    /**
     * Every tap shows the same short toast, whichever message was tapped.
     */
    @Override
    public void onitemClick(MyMessageEntity myMessageEntity) {
        GlobalUtil.shortToast("暂时没有活动哦!");
    }

    /**
     * Back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getRealContext() {
        return this;
    }

    /**
     * This screen shows only activity messages, so the current-message, logistics and notice
     * callbacks do nothing.
     */
    @Override
    public void afterLoagMyCurrentMsg(MyMessageEntity o) {

    }

    @Override
    public void afterloadWuliu(WuliuEntity o) {

    }

    @Override
    public void afterloadMoreWuliu(WuliuEntity o) {

    }

    @Override
    public void afterloadTZ(TZEntity o) {

    }

    @Override
    public void afterloadMoreTZ(TZEntity o) {

    }

    /**
     * Replaces all rows with the page and stops the refresh indicator. It does not hide the empty
     * view; onResume does that when rows exist.
     */
    @Override
    public void afterloadActive(ActiveEntity o) {
        activeAdapter.setDataItems(o.result);
        active_LRV.refreshComplete();
    }

    /**
     * Appends the next page and leaves the refresh state unchanged.
     */
    @Override
    public void afterloadMoreActive(ActiveEntity o) {
        activeAdapter.addMoreDataItems(o.result);
    }

    /**
     * Clears the list, stops any refresh in progress and shows the empty view; it stays visible
     * until onResume finds rows.
     */
    @Override
    public void noData() {
        activeAdapter.setDataItems(new ArrayList<>());
        activeAdapter.notifyDataSetChanged();
        active_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the main screen on the category tab, then closes this one so back does not return
     * here.
     */
    @Override
    public void onButtonClick() {
        HomeUtils.goToSpecifyTab(MyActiveActivity.this, MainActivity.FRAGMENT_CATEGORY);
        finish();
    }
}
