/*
 * Shows article search results in a two-column staggered grid with pull-to-refresh and load-more.
 * refreshResult stores the keyword, shows the loading view and asks ArticleSearchPresenter for the
 * first page, and the presenter answers through the IArticleSearchView callbacks. A first page
 * replaces the contents of realData and later pages are appended to it, and the adapter is handed
 * that same list each time. A null or empty first page, or onLoadNoResult, shows a dedicated
 * no-result layout.
 */
package com.jalterio.shop.search.ui;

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
import com.jalterio.shop.search.presenter.ArticleSearchPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleResultFragment extends BaseFragment implements IArticleSearchView {

    @BindView(R.id.lrv_search_article_result)
    LRecyclerView result_LRV;
    @BindView(R.id.bll_search_result_loading_layout)
    BenLoadingLayout loadingLayout_BLL;

    private CityArticleAdapter searchAdapter;

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private ArticleSearchPresenter searchResultPresenter;

    /**
     * The last keyword given to refreshResult; pull-to-refresh reuses it.
     */
    private String cur_keyword = "";

    /**
     * One list instance handed to the adapter; it is cleared and refilled rather than replaced.
     */
    private List<BenAdapterItem> realData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResultPresenter = new ArticleSearchPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_search_result, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up only after views are bound, since initRV uses result_LRV.
        initRV();
    }

    private void initRV() {
        searchAdapter = new CityArticleAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), searchAdapter);
        result_LRV.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        result_LRV.setAdapter(lRecyclerViewAdapter);
        result_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Load-more passes no keyword; only doLoadArticleSearch is given one.
                searchResultPresenter.doLoadMoreArticleSearch();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                if (searchResultPresenter != null) {
                    // Pull-to-refresh repeats the first-page request for the current keyword.
                    searchResultPresenter.doLoadArticleSearch(cur_keyword);
                }
            }
        });
    }

    public void refreshResult(String keyword) {
        this.cur_keyword = keyword;
        loadingLayout_BLL.showLoadingView();
        // The presenter is created again if it is null.
        if (searchResultPresenter == null) {
            searchResultPresenter = new ArticleSearchPresenter(this);
        }

        searchResultPresenter.doLoadArticleSearch(cur_keyword);
    }

    @Override
    public void onLoadArticleSearchResultView(List<BenAdapterItem> data) {
        // Non-empty data replaces the list, so 20 new items after 35 old ones leaves exactly 20.
        // refreshComplete ends any pull-to-refresh before the wrapper adapter is notified.
        if (data != null && data.size() > 0) {
            loadingLayout_BLL.showContentView();
            realData.clear();
            realData.addAll(data);
            searchAdapter.setmAdapterDataItemList(realData);
            result_LRV.refreshComplete();
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            showNoResultView();
        }
    }

    @Override
    public void onLoadMoreArticle(boolean hasMore, List<BenAdapterItem> data) {
        loadingLayout_BLL.showContentView();
        if (hasMore) {
            realData.addAll(data);
            searchAdapter.setmAdapterDataItemList(realData);
            result_LRV.refreshComplete();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        result_LRV.setNoMore(!hasMore);
    }

    @Override
    public void onLoadNoResult() {
        showNoResultView();
    }

    /**
     * Empties the adapter and stops any refresh before swapping in the no-result layout, so old
     * rows don't show behind it.
     */
    private void showNoResultView() {
        searchAdapter.clearDataItems();
        result_LRV.refreshComplete();
        lRecyclerViewAdapter.notifyDataSetChanged();
        loadingLayout_BLL.setEmptyViewAndShow(R.layout.view_search_no_result);
    }
}
