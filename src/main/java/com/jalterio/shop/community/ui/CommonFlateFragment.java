/*
 * Lists the newest posts of one plate in a pull-to-refresh list, with a loading layout that
 * switches between content, empty and retry states. The fragment asks ICommunityListPresenter for
 * data, passing the plate id and CommunityListFragment.COMMUNITY_NEW_CARD as strings. The
 * presenter is given this fragment as its ICommunityListView, whose callbacks sit at the end of
 * the class. The adapters built in initList are used by those callbacks and by onPause and
 * onDestroy. Those two lifecycle methods stop the voice preview and the video player that the item
 * adapter exposes.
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
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.presenter.CommunityListPresenter;
import com.jalterio.shop.community.presenter.ICommunityListPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 论坛：单个板块的帖子列表(最新)
 * The plate comes from the argument "community_arguments_content" (a CommunityPlateListEntity).
 * Pull reloads page 1, the bottom loads the next page, and a publish or reply broadcast reloads.
 */
public class CommonFlateFragment extends BaseFragment implements ICommunityListView {
    @BindView(R.id.lrv_community_list)
    LRecyclerView commu_LRV;
    @BindView(R.id.bll_community_loading)
    BenLoadingLayout comm_BL;

    private CommunityPlateListEntity plate;
    private ICommunityListPresenter iCommunityListPresenter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CommunityListItemAdapter communityListItemAdapter;
    private RetryView retryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // plate stays null when there are no arguments or the key is absent. initData then
            // shows the empty view instead of loading.
            plate = (CommunityPlateListEntity) getArguments().getSerializable("community_arguments_content");
        }
        // The presenter is created before any view exists and receives this fragment as its
        // ICommunityListView.
        iCommunityListPresenter = new CommunityListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping retry reruns initData without clearing the list, so a failed load can be
        // attempted again.
        retryView = new RetryView(getActivity());
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                initData();
            }
        });
        // initList must run first, because the result callbacks use communityListItemAdapter and
        // lRecyclerViewAdapter, which would otherwise still be null.
        initList();
        initData();
    }

    private void initList() {
        commu_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        communityListItemAdapter = new CommunityListItemAdapter(getActivity());
        // The list is given the wrapper, not the item adapter, so it is the wrapper that the list
        // observes for changes.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), communityListItemAdapter);
        commu_LRV.setAdapter(lRecyclerViewAdapter);
        commu_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Items are cleared before the reload, so the list stays empty until the presenter
                // answers.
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
                // Without a plate there is nothing to page, so reaching the bottom does nothing.
                if (plate != null) {
                    // No page number is passed here. Only the plate id and the card type go to the
                    // presenter, so the presenter decides which page comes next.
                    iCommunityListPresenter.getMoreFlateList("" + plate.id, "" + CommunityListFragment.COMMUNITY_NEW_CARD);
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

    private void initData() {
        // Retry and pull refresh also reach this method, so a missing plate lands on the empty
        // view from every path.
        if (plate == null) {
            comm_BL.showEmptyView();
            return;
        }
        iCommunityListPresenter.getFlateList("" + plate.id, "" + CommunityListFragment.COMMUNITY_NEW_CARD);
    }

    @Override
    public String[] listReceiveActions() {
        // This string must match the action checked in onMessageReceive, or the broadcast is
        // received but ignored.
        return new String[]{"action_update_flate_content"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // commu_LRV is null until the view is bound, so a broadcast that arrives earlier is
        // ignored.
        if ("action_update_flate_content".equals(action) && commu_LRV != null) {
            // Asks the list to start a refresh, as a pull would.
            commu_LRV.forceToRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (communityListItemAdapter != null) {
            // Stops any voice preview and pauses the video that the item adapter tracks. Either
            // may be null when nothing has played yet.
            if (communityListItemAdapter.preview != null) {
                communityListItemAdapter.preview.stopPlay();
            }
            if (communityListItemAdapter.communityVideoView_HVV != null) {
                communityListItemAdapter.communityVideoView_HVV.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the video view gets a destroy call here. The voice preview was already stopped in
        // onPause.
        if (communityListItemAdapter != null && communityListItemAdapter.communityVideoView_HVV != null) {
            communityListItemAdapter.communityVideoView_HVV.onDestroy();
        }
    }

    @Override
    public void loadData(List<BenAdapterItem> datas) {
        comm_BL.showContentView();
        // Replaces the items with the freshly loaded page. The wrapper is then notified because it
        // is the adapter the list observes.
        communityListItemAdapter.setmAdapterDataItemList(datas);
        lRecyclerViewAdapter.notifyDataSetChanged();
        // Each of the four result callbacks ends with refreshComplete, so the refresh or load-more
        // indicator is cleared whatever the outcome.
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadMoreData(List<BenAdapterItem> datas) {
        // Appends the next page after the items already shown.
        communityListItemAdapter.addMoreDatas(datas);
        commu_LRV.refreshComplete();
    }

    @Override
    public void loadError() {
        // The retry view replaces the list content, and its button reruns initData.
        comm_BL.setRetryViewAndShow(retryView);
        commu_LRV.refreshComplete();
    }

    @Override
    public void noData() {
        // Reached when the presenter finds no posts. It shows the same empty view as a missing
        // plate.
        comm_BL.showEmptyView();
        commu_LRV.refreshComplete();
    }

    @Override
    public Context getRealContext() {
        // getActivity() returns null while the fragment is detached, so callers may get null here.
        return getActivity();
    }
}
