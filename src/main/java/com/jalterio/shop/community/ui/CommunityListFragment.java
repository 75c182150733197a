/*
 * Shows one tab's list of posts for one board, with the tab's status code and the board id taken
 * from the fragment arguments. A presenter fetches the data, and its results come back through the
 * view callbacks: loadData replaces the list, loadMoreData appends a page, and loadError and
 * noData switch the loading layout to a retry or empty view. Pull-to-refresh clears the list and
 * reloads; reaching the bottom asks for the next page, and a broadcast update action forces a
 * refresh. Lifecycle hooks pause, resume or stop any video the list adapter is playing.
 */
package com.jalterio.shop.community.ui;

import android.content.Context;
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

public class CommunityListFragment extends BaseFragment implements ICommunityListView {
    @BindView(R.id.lrv_community_list)
    LRecyclerView            commu_LRV;
    @BindView(R.id.bll_community_loading)
    BenLoadingLayout         comm_BL;
    /**
     * Holds -1 until onCreate reads it from the arguments; it is sent to the presenter as a string
     * and matches the COMMUNITY_*_CARD codes below.
     */
    public  int              cur_status        = -1; //当前的cur_status
    private int              plateId;
    ICommunityListPresenter  iCommunityListPresenter;
    //热帖返回参数是1,精华返回参数为0
    public static final int COMMUNITY_GREAT_CARD = 0;    //精华状态
    public static final int COMMUNITY_HOT_CARD   = 1;    //热帖的状态
    public static final int COMMUNITY_NEW_CARD   = 2;    //最新状态

    LRecyclerViewAdapter     lRecyclerViewAdapter;
    CommunityListItemAdapter communityListItemAdapter;
    RetryView retryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, and a missing int key reads as 0.
        cur_status = getArguments().getInt("community_card_id");
        plateId = getArguments().getInt("plateId");
        iCommunityListPresenter = new CommunityListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_list, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter are set up before the first request so there is an adapter to
        // receive the results.
        initViewPager();
        initData();
        initViews();
    }

    private void initViews() {
        retryView = new RetryView(getActivity());
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                initData();
            }
        });
    }

    //外部调用的刷新
    public void refresh(String type) {
        // Only puts the list into its refresh state; the reload itself runs through the list's
        // refresh path rather than a direct call to initData.
        commu_LRV.forceToRefresh();
    }

    public void initData() {
        // Both ids are sent as decimal strings, for example plate 12 and status 0 become "12" and
        // "0".
        iCommunityListPresenter.getFlateList("" + plateId,"" + cur_status);
    }

    private void initViewPager() {
        commu_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        communityListItemAdapter = new CommunityListItemAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), communityListItemAdapter);
        commu_LRV.setAdapter(lRecyclerViewAdapter);
        commu_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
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
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                //刷新的时候清除原来加载的数据
                communityListItemAdapter.clearDataItems();
                initData();
            }

            @Override
            public void onBottom() {
                // Requests the next page for the same board and status; tracking which page comes
                // next is left to the presenter.
                iCommunityListPresenter.getMoreFlateList("" + plateId,"" + cur_status);
            }
        });
    }

    @Override
    public String[] listReceiveActions() {
        // Registers this fragment for the single update action that onMessageReceive handles.
        return new String[]{"action_update_flate_content"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_update_flate_content".equals(action)) {
            commu_LRV.forceToRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (communityListItemAdapter != null) {
            // Video is stopped only when the fragment becomes hidden; becoming visible again does
            // not restart it.
            if (hidden) {//当前页面不可见
                if (communityListItemAdapter.communityVideoView_HVV != null) {
                    communityListItemAdapter.communityVideoView_HVV.stopPlayVideo();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because all tabs stay alive off screen, only the page the user can see resumes its
        // video.
        if (getUserVisibleHint() && (communityListItemAdapter.communityVideoView_HVV != null)) {
            communityListItemAdapter.communityVideoView_HVV.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer instance, not only those in this list, whenever the
        // fragment pauses.
        JCVideoPlayer.releaseAllVideos();
        if ((communityListItemAdapter != null) && (communityListItemAdapter.preview != null)) {
            communityListItemAdapter.preview.stopPlay();
        }
        if (communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((communityListItemAdapter != null) && (communityListItemAdapter.communityVideoView_HVV != null)) {
            communityListItemAdapter.communityVideoView_HVV.onDestroy();
        }
    }


    @Override
    public void loadData(List<BenAdapterItem> datas) {
        comm_BL.showContentView();
        // Replaces the adapter's items, tells the wrapping LRecyclerViewAdapter to redraw, and
        // ends the pull-to-refresh indicator.
        communityListItemAdapter.setmAdapterDataItemList(datas);
        lRecyclerViewAdapter.notifyDataSetChanged();
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadMoreData(List<BenAdapterItem> datas) {
        // Appends the new page to the current items and then ends the loading state.
        communityListItemAdapter.addMoreDatas(datas);
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadError() {
        // Shows the retry view made in initViews; tapping it runs initData again.
        comm_BL.setRetryViewAndShow(retryView);
    }

    @Override
    public void noData() {
        comm_BL.showEmptyView();
    }

    @Override
    public Context getRealContext() {
        return getActivity();
    }
}
