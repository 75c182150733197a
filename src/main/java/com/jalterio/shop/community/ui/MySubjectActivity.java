/*
 * Lists the user's own posts in a list that supports pull-to-refresh and loading more. onCreate
 * binds the views, wraps a MySubjectListItemAdapter in an LRecyclerViewAdapter and creates the
 * presenter before init, which sets up the title bar and retry view and then asks for the first
 * page. Pull-to-refresh and the retry button both request the first page again, while reaching the
 * list bottom requests the next one. The IMySubjectView callbacks fill the adapter or switch the
 * loading layout between content, empty and retry views. Lifecycle events are passed on to the
 * adapter's video view and preview so playback follows the activity.
 */
package com.jalterio.shop.community.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.community.adapter.MySubjectListItemAdapter;
import com.jalterio.shop.community.presenter.IMySubjectPresenter;
import com.jalterio.shop.community.presenter.MySubjectPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * Describe:我的帖子界面
 */
public class MySubjectActivity extends BaseActivity implements IMySubjectView {

    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout rlSimpleTitleBarReturn;
    @BindView(R.id.tv_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    ImageView right_IV;
    @BindView(R.id.lrv_community_mysubject_list)
    LRecyclerView subject_LRV;
    @BindView(R.id.bll_community_mysubject_loading)
    BenLoadingLayout subject_BLL;

    private IMySubjectPresenter iMySubjectPresenter;

    private MySubjectListItemAdapter mySubjectListItemAdapter;
    /**
     * Wrapper handed to the LRecyclerView; list data is always set on the inner
     * mySubjectListItemAdapter, never on this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Shown inside subject_BLL when loading fails; its retry button reloads the first page.
     */
    private RetryView retryView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_community_my_subject);
        ButterKnife.bind(this);
        mySubjectListItemAdapter = new MySubjectListItemAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, mySubjectListItemAdapter);
        // Created after both adapters and before init, because initLRV calls the presenter
        // straight away.
        iMySubjectPresenter = new MySubjectPresenter(this);
        init();
    }

    private void init() {
        // initView runs first so retryView already exists if the first load fails and onError
        // shows it.
        initView();
        initLRV();
    }

    private void initLRV() {
        subject_LRV.setLayoutManager(new LinearLayoutManager(this));
        subject_LRV.setAdapter(lRecyclerViewAdapter);
        subject_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Scrolling to the end of the list asks the presenter for the next page;
                // onloadMore appends those items.
                iMySubjectPresenter.doloadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page; onload then replaces the list and ends
                // the refresh state.
                iMySubjectPresenter.doloadData();
            }
        });
        // The first load is issued only after the layout manager, adapter and scroll listener are
        // attached.
        iMySubjectPresenter.doloadData();
    }

    private void initView() {
        title_TV.setText("我的帖子");
        // The shared title bar's right button has no use on this screen.
        right_IV.setVisibility(View.GONE);
        retryView = new RetryView(this);
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                iMySubjectPresenter.doloadData();
            }
        });
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter may not have created a video view yet, so each lifecycle hook checks for
        // null before forwarding.
        if (mySubjectListItemAdapter != null && mySubjectListItemAdapter.homeVideoView != null)
            mySubjectListItemAdapter.homeVideoView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped as well as the video view being paused, so nothing keeps playing
        // after the screen leaves the foreground.
        if (mySubjectListItemAdapter != null && mySubjectListItemAdapter.preview != null) {
            mySubjectListItemAdapter.preview.stopPlay();
        }
        if (mySubjectListItemAdapter != null && mySubjectListItemAdapter.homeVideoView != null)
            mySubjectListItemAdapter.homeVideoView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySubjectListItemAdapter != null && mySubjectListItemAdapter.homeVideoView != null)
            mySubjectListItemAdapter.homeVideoView.onDestroy();
    }

    @Override
    public void onload(List<BenAdapterItem> benAdapterItems) {
        // Serves both the first load and every refresh: it shows the content, replaces all items,
        // then ends the refresh state started by the pull gesture.
        subject_BLL.showContentView();
        mySubjectListItemAdapter.setmAdapterDataItemList(benAdapterItems);
        subject_LRV.refreshComplete();
    }

    @Override
    public void onError(String s) {
        // The message is ignored; any failure shows the retry view, whose button calls doloadData
        // again.
        subject_BLL.setRetryViewAndShow(retryView);
    }

    @Override
    public void onloadMore(List<BenAdapterItem> benAdapterItems) {
        // Appends to the current items instead of replacing them, and leaves the refresh state
        // alone.
        mySubjectListItemAdapter.addMoreDatas(benAdapterItems);
    }

    @Override
    public void onNoData() {
        // Only the layout switches to its empty view; the adapter's items are not cleared here.
        subject_BLL.showEmptyView();
    }

}
