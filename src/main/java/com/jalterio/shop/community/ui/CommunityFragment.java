/*
 * Shows the community feed in a pull-to-refresh list that CommunityPresenter fills. onCreate
 * builds the adapters and presenter before any view exists. onViewCreated wires up the list and
 * asks for the first page, and the presenter answers through onLoadCommunityList,
 * onLoadMoreCommunityList or onError. Pulling down reloads, reaching the bottom loads more, and
 * the retry view shown on error loads again. The hide and lifecycle callbacks stop or pause the
 * adapter's preview and video players.
 */
package com.jalterio.shop.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.community.adapter.CommunityAdapter;
import com.jalterio.shop.community.adapter.CommunityCommonPagerAdapter;
import com.jalterio.shop.community.presenter.CommunityPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class CommunityFragment extends BaseFragment implements ICommunityView {

    @BindView(R.id.iv_search_community)
    ImageView search_IV;
    @BindView(R.id.lrv_community_fragment_content)
    LRecyclerView comu_LRV;
    @BindView(R.id.bll_community_loading)
    BenLoadingLayout comu_BLL;
    @BindView(R.id.ll_search_main_community)
    LinearLayout main_community_search_LL;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    /**
     * Its preview and communityVideoView_HVV fields are checked for null before every use in the
     * callbacks below.
     */
    CommunityAdapter communityAdapter;

    CommunityPresenter communityPresenter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    RetryView retryView;
    CommunityCommonPagerAdapter communityCommonPagerAdapter;

    public CommunityFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before the view exists, so initLRV can attach
        // lRecyclerViewAdapter and onViewCreated can call the presenter straight away.
        communityAdapter = new CommunityAdapter(getActivity(),this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(),communityAdapter);
        communityPresenter = new CommunityPresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife.bind must run before any bound field is read.
        View view = inflater.inflate(R.layout.fragment_main_community,null,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLRV runs first so the list has its adapter and scroll listener when data arrives;
        // retryView is built by initViews only after the first load has been requested.
        initLRV();
        communityPresenter.doloadData();
        initViews();
    }

    private void initViews() {
        retryView = new RetryView(getActivity());
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                if (communityPresenter != null){
                    communityPresenter.doloadData();
                }
            }
        });
    }

    private void initLRV() {
        comu_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        comu_LRV.setAdapter(lRecyclerViewAdapter);
        comu_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads through the same call as the first load.
                communityPresenter.doloadData();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the end asks for the next page, which comes back through
                // onLoadMoreCommunityList.
                communityPresenter.doloadMoreData();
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment is being hidden; becoming visible again does not restart the
        // preview or the video.
        if (communityAdapter != null && hidden){
            if (communityAdapter.preview != null) {
                communityAdapter.preview.stopPlay();
            }
            if (communityAdapter.communityVideoView_HVV != null) {
                communityAdapter.communityVideoView_HVV.stopPlayVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume on to the video view so it follows the fragment's lifecycle.
        if (communityAdapter != null && communityAdapter.communityVideoView_HVV != null) {
            communityAdapter.communityVideoView_HVV.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video view is paused and the preview stopped, each checked for null on its own.
        if (communityAdapter != null && communityAdapter.communityVideoView_HVV != null) {
            communityAdapter.communityVideoView_HVV.onPause();
        }
        if (communityAdapter != null && communityAdapter.preview != null) {
            communityAdapter.preview.stopPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the video view gets a destroy call; the preview is not told.
        if (communityAdapter != null && communityAdapter.communityVideoView_HVV != null) {
            communityAdapter.communityVideoView_HVV.onDestroy();
        }
    }

    @OnClick(R.id.ll_search_main_community)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SearchCommunityActivity.class);
        // The extra's key and value are the same string, and the activity is started from the host
        // Activity, so the fragment must be attached when clicked.
        intent.putExtra("community_search_for_community", "community_search_for_community");
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadCommunityList(List<BenAdapterItem> datas) {
        // The loading layout is switched to content before the list is checked, so an empty result
        // leaves the old rows on screen.
        comu_BLL.showContentView();
        // A null or empty list keeps the current items; the refresh always completes.
        if (datas != null && datas.size() > 0){
            communityAdapter.setmAdapterDataItemList(datas);
            // The wrapper is notified rather than communityAdapter, because the list view holds
            // lRecyclerViewAdapter.
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        comu_LRV.refreshComplete();
    }


    @Override
    public void onError() {
        // Replaces the loading content with retryView, whose retry button calls doloadData again.
        comu_BLL.setRetryViewAndShow(retryView);
    }

    @Override
    public void onLoadMoreCommunityList(List<BenAdapterItem> benAdapterItems) {
        // The page is handed on with no null or empty check, and refreshComplete then ends the
        // loading state whatever the page held.
        communityAdapter.addMoreData(benAdapterItems);
        comu_LRV.refreshComplete();
    }
}
