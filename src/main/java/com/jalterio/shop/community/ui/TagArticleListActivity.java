/*
 * Shows the article list for one topic tag whose id and name come from the intent. onCreate reads
 * these and creates the presenter, sets up the pull-to-refresh list, requests the first page, then
 * sets the title and builds a retry view. The presenter replies through the ICommunityListView
 * callbacks, which fill or extend the adapter and switch the loading layout between its content,
 * empty and retry states. A received update message or a call to refresh forces the list to
 * reload, and lifecycle calls stop, pause or release video playback.
 */
package com.jalterio.shop.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.community.adapter.CommunityListItemAdapter;
import com.jalterio.shop.community.presenter.CommunityListPresenter;
import com.jalterio.shop.community.presenter.ICommunityListPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

/**
 * 社区话题文章列表
 */
public class TagArticleListActivity extends BaseActivity implements ICommunityListView {

    @BindView(R.id.lrv_community_list)
    LRecyclerView commu_LRV;

    @BindView(R.id.bll_community_loading)
    BenLoadingLayout comm_BL;
    /**
     * Not bound from the layout; created in initViews and handed to comm_BL when loading fails.
     */
    RetryView retryView;

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;


    CommunityListItemAdapter communityListItemAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    ICommunityListPresenter iCommunityListPresenter;

    private int tagId;
    private String tagName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_article_list);
        ButterKnife.bind(this);

        //初始化参数
        initParams();
        //初始化ViewPager
        initViewPager();
        //获取数据
        initData();
        //初始化视图
        initViews();

    }

    private void initParams() {
        // Defaults to 0 when the extra is missing; every first-page and next-page request uses it.
        tagId = getIntent().getIntExtra("data_for_community_tag_list_tag_id", 0);
        tagName = getIntent().getStringExtra("data_for_community_tag_list_tag_name");

        // Created here, before initData runs, because the first request goes through it.
        iCommunityListPresenter = new CommunityListPresenter(this);
    }

    private void initViews() {
        //title
        title_TV.setText(tagName);


        //错误的提示界面---RetryView
        retryView = new RetryView(this);
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                // Retry issues the same first-page request without clearing the list first.
                initData();
            }
        });
    }

    public void refresh(String type) {
        // The type argument is ignored; this forces the list's refresh, the same route the update
        // message takes.
        commu_LRV.forceToRefresh();
    }

    /**
     * 刷新数据
     */
    public void initData() {
        iCommunityListPresenter.getTagArticleList(tagId);
    }

    /**
     * 初始化主话题列表/默认进入所有话题刷新
     */
    private void initViewPager() {
        commu_LRV.setLayoutManager(new LinearLayoutManager(this));

        communityListItemAdapter = new CommunityListItemAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, communityListItemAdapter);

        commu_LRV.setAdapter(lRecyclerViewAdapter);

        commu_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Clears old rows first so the reload starts from an empty list instead of mixing
                // old and new pages.
                communityListItemAdapter.clearDataItems();
                initData();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Asks for the next page of the same tag; the answer arrives in loadMoreData,
                // which appends it.
                iCommunityListPresenter.getMoreArticleList(tagId);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * listReceiveActions offers only this action, and onMessageReceive reloads the list when it
     * arrives.
     */
    private static final String action_update_flate_content = "action_update_flate_content";

    @Override
    public String[] listReceiveActions() {
        return new String[]{action_update_flate_content};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if (action_update_flate_content.equals(action)) {
            commu_LRV.forceToRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the adapter's video once the screen is no longer visible.
        if (communityListItemAdapter != null && communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.stopPlayVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases players through JCVideoPlayer's static call before the adapter's own preview
        // and video view are stopped.
        JCVideoPlayer.releaseAllVideos();

        if (communityListItemAdapter != null && communityListItemAdapter.preview != null) {
            communityListItemAdapter.preview.stopPlay();
        }

        if (communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (communityListItemAdapter != null && communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.onDestroy();
        }
    }


    @Override
    public void loadData(List<BenAdapterItem> benAdapterItems) {
        comm_BL.showContentView();
        communityListItemAdapter.setmAdapterDataItemList(benAdapterItems);
        // Notifies the wrapper adapter so the LRecyclerView redraws the replaced rows.
        lRecyclerViewAdapter.notifyDataSetChanged();
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadMoreData(List<BenAdapterItem> benAdapterItems) {
        communityListItemAdapter.addMoreDatas(benAdapterItems);
        // Ends the list's loading state after the new rows are appended.
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadError() {
        // Swaps in retryView, whose retry button calls initData.
        comm_BL.setRetryViewAndShow(retryView);
    }

    //-------------------无数据
    @Override
    public void noData() {
        // Shows the layout's empty view; the adapter's rows are left unchanged.
        comm_BL.showEmptyView();
    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }
}
