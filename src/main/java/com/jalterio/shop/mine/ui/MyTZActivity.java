/*
 * Shows a paged list of notifications through TZAdapter, fed by an IMyMsgPresenter whose view
 * interface also carries active, wuliu and current-message callbacks that this screen leaves
 * empty. onCreate binds the views, sets the title, builds the list, then creates the presenter and
 * requests the first page. Pull-to-refresh repeats that request and reaching the bottom asks for
 * more. Tapping a row opens AskDetailActivity with that message, and the empty view's button
 * switches the home screen to its category tab.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;
import android.content.Intent;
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
import com.jalterio.shop.ask.ui.AskDetailActivity;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.adapter.TZAdapter;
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

public class MyTZActivity extends BaseActivity implements IMyMsgView, TZAdapter.OnItemClickListener, EmptyView.OnButtonClickListener {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;

    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout return_IV;

    @BindView(R.id.ev_empty)
    EmptyView empty_EV;


    @BindView(R.id.lrv_my_tz)
    LRecyclerView tz_LRV;

    TZAdapter tzAdapter;

    LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Assigned only in initData, the last step of onCreate; the scroll listener set in initRV
     * reads it only after the user scrolls or pulls, by which point it is set.
     */
    IMyMsgPresenter iMyMsgPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tz);
        ButterKnife.bind(this);
        // This activity is the empty view's button handler, so it is registered before any load
        // can show that view.
        empty_EV.setOnButtonClickListener(this);
        initTitle();
        initRV();
        // initData runs after initRV because the load callbacks write into tzAdapter and tz_LRV,
        // which must already exist.
        initData();
    }

    private void initData() {
        iMyMsgPresenter = new MyMsgPresenter(this);
        iMyMsgPresenter.dogetTongzhiList();
    }

    private void initRV() {
        tzAdapter = new TZAdapter(this);
        tzAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, tzAdapter);
        tz_LRV.setLayoutManager(new LinearLayoutManager(this));
        tz_LRV.setAdapter(lRecyclerViewAdapter);
        tz_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                iMyMsgPresenter.dogetMoreTongzhiList();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                iMyMsgPresenter.dogetTongzhiList();
            }
        });
    }

    private void initTitle() {
        // The title is a fixed literal here, not a string resource as on the other screens.
        title_TV.setText("消息通知");
        right_TV.setVisibility(View.GONE);
        // The right-hand title button is both hidden and disabled, so this screen has no action
        // there.
        right_TV.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume only hides the empty view, and only when rows are present. Data is loaded in
        // onCreate and on pull-to-refresh, not on every resume.
        if (tzAdapter.getItemCount() > 0) {
            empty_EV.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterloadTZ(TZEntity tzEntity) {
        // A first page replaces all rows and ends the refresh indicator.
        tzAdapter.setDataItems(tzEntity.result);
        tz_LRV.refreshComplete();
    }

    @Override
    public void afterloadMoreTZ(TZEntity tzEntity) {
        // A further page is appended after the rows already shown.
        tzAdapter.addMoreDataItems(tzEntity.result);
    }

    @Override
    public void afterloadActive(ActiveEntity activeEntity) {

    }

    @Override
    public void afterloadMoreActive(ActiveEntity activeEntity) {

    }

    @Override
    public void afterloadWuliu(WuliuEntity wuliuEntity) {

    }

    @Override
    public void afterloadMoreWuliu(WuliuEntity wuliuEntity) {

    }

    @Override
    public void noData() {
        // The rows are cleared before the empty view is shown; onResume hides that view again only
        // once rows exist.
        tzAdapter.setDataItems(new ArrayList<>());
        tzAdapter.notifyDataSetChanged();
        tz_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterLoagMyCurrentMsg(MyMessageEntity myMessageEntity) {

    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @Override
    public void onitemClick(MyMessageEntity myMessageEntity) {
        Intent intent = new Intent();
        // The whole tapped MyMessageEntity is passed as the extra under this key, which
        // AskDetailActivity has to read back with the same key.
        intent.putExtra("data_for_ask_answer_id", myMessageEntity);
        intent.setClass(this, AskDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onButtonClick() {
        // Switches the home screen to the category tab, then closes this screen.
        HomeUtils.goToSpecifyTab(this, MainActivity.FRAGMENT_CATEGORY);
        finish();
    }


}
