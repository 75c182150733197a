/*
 * Shows the articles for one city and tag as a two-column staggered grid with pull-to-refresh and
 * load-more. The city id, tag id and second-page flag are read from fragment arguments in
 * onCreate, so the arguments bundle must be set. Requests go through ArticlePresenter, and results
 * come back through onLoadData for a full list and onLoadMoreData for a next page. realDatas holds
 * the shown rows and is refilled or appended to accordingly. Loads start from a forced refresh
 * once the view exists, whenever the fragment becomes visible, and from the loading layout's retry
 * button.
 */
package com.jalterio.shop.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.home.adapter.CityArticleAdapter;
import com.jalterio.shop.home.presenter.ArticlePresenter;
import com.jalterio.shop.home.presenter.IArticlePresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityArticleTagFragment extends BaseFragment implements IArticleListView {
    @BindView(R.id.lrv_city_fragment_main_list)
    LRecyclerView mainList_LRV;
    @BindView(R.id.bll_city_fragment_loading_layout)
    BenLoadingLayout loadingLayout_BLL;
    private IArticlePresenter articlePresenter;
    private CityArticleAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The same list instance is handed to the adapter on every load; it is cleared and refilled
     * rather than replaced.
     */
    private List<BenAdapterItem> realDatas = new ArrayList<>();
    private int cur_tag_id = 0;
    private int cityId = -1;
    //是否用于第二页面,传给适配器
    private boolean isForSecondPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articlePresenter = new ArticlePresenter(this);
        adapter = new CityArticleAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(),adapter);
        // Missing arguments fall back to tag 0 and city -1, which are passed to the presenter
        // unchanged.
        cur_tag_id = getArguments().getInt("data_for_city_fragment_tag_id", 0);
        cityId = getArguments().getInt("data_for_city_fragment_city_id",-1);
        isForSecondPage = getArguments().getBoolean("data_for_city_fragment_is_for_second_page",false);
        adapter.setForCity(isForSecondPage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        View v = inflater.inflate(R.layout.fragment_city_articles,null,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreate has created the presenter, hence the null check. Each
        // time the page becomes visible, it reloads the full first page.
        if(isVisibleToUser && articlePresenter != null){
            articlePresenter.doLoadArticleList(cityId,cur_tag_id);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingLayout_BLL.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(articlePresenter != null) articlePresenter.doLoadArticleList(cityId,cur_tag_id);
            }
        });
        // GAP_HANDLING_NONE stops the manager from moving items between spans on its own; spans
        // are instead recomputed in onScrollStateChanged.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mainList_LRV.setLayoutManager(layoutManager);
        mainList_LRV.setAdapter(lRecyclerViewAdapter);
        mainList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                articlePresenter.doLoadArticleList(cityId,cur_tag_id);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // No page is passed here; doLoadMore takes no arguments.
                articlePresenter.doLoadMore();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Recomputes span assignments on every scroll state change so items of differing
                // heights can be repacked between the two columns.
                layoutManager.invalidateSpanAssignments();
            }
        });
        //默认请求
        mainList_LRV.forceToRefresh();
    }

    @Override
    public void onLoadData(List<BenAdapterItem> listResult) {
        // The content view is shown first, so the empty branch can replace it with the no-result
        // layout.
        loadingLayout_BLL.showContentView();
        // A null or empty result clears the adapter and shows the no-result layout; realDatas is
        // not cleared in this branch.
        if(listResult == null || listResult.size() <= 0){
            adapter.clearDataItems();
            loadingLayout_BLL.setEmptyViewAndShow(R.layout.view_search_no_result);
        }else{
            realDatas.clear();
            realDatas.addAll(listResult);
            adapter.setmAdapterDataItemList(realDatas);
        }
        // Ends the pull-to-refresh indicator in both branches.
        mainList_LRV.refreshComplete();
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreData(boolean hasMore, List<BenAdapterItem> resultList) {
        // When hasMore is false, resultList is not added even if it holds rows, and
        // refreshComplete is not called here.
        if (hasMore) {
            realDatas.addAll(resultList);
            adapter.setmAdapterDataItemList(realDatas);
            mainList_LRV.refreshComplete();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        // A false hasMore marks the end of the list; a true one clears that mark again.
        mainList_LRV.setNoMore(!hasMore);
    }
}
