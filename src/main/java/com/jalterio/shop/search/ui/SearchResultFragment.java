/*
 * Shows product search results in a vertical list with pull-to-refresh and load-more, driven by
 * SearchResultPresenter through ISearchResultView. The hosting activity calls refreshResult with a
 * keyword, which is then kept for refresh and load-more requests. The fragment also handles an
 * add-to-cart message: a logged-out user is sent to login, and otherwise the product's sku id from
 * the message goes to the presenter. A first page replaces the adapter's items, and later pages
 * are added to them.
 */
package com.jalterio.shop.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.search.adapter.SearchAdapter;
import com.jalterio.shop.search.model.SimpleProductEntity;
import com.jalterio.shop.search.presenter.SearchResultPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * Description：搜索结果页面
 */

public class SearchResultFragment extends BaseFragment implements ISearchResultView{

    @BindView(R.id.lrv_search_result_result)
    LRecyclerView result_LRV;
    @BindView(R.id.bll_search_result_loading_layout)
    BenLoadingLayout loadingLayout_BLL;

    private SearchAdapter searchAdapter;

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private SearchResultPresenter searchResultPresenter;

    /**
     * The keyword from refreshResult, reused by refresh and load-more.
     */
    private String cur_keyword = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResultPresenter = new SearchResultPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRV();
    }

    private void initRV() {
        searchAdapter = new SearchAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), searchAdapter);
        result_LRV.setLayoutManager(new LinearLayoutManager(getActivity()));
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
                // Each load-more request carries the current keyword.
                searchResultPresenter.doLoadMoreSearchResult(cur_keyword);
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
                    searchResultPresenter.doRequestSearchResult(cur_keyword);
                }
            }
        });
    }

    public void refreshResult(String keyword) {
        this.cur_keyword = keyword;
        loadingLayout_BLL.showLoadingView();
        // An empty keyword sends no request, so the loading view stays shown.
        if (searchResultPresenter != null && !TextUtils.isEmpty(cur_keyword)) {
            searchResultPresenter.doRequestSearchResult(cur_keyword);
        }
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{"action_search_result_item_add_to_cart"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_search_result_item_add_to_cart".equals(action)) {
            // Login is checked when the message arrives; a logged-out user is sent to login and
            // the item is not added.
            if (!AccountController.getInstance().isLogin()) {
                AccountController.getInstance().goLogin(getContext(), false);
            } else {
                //add to cart
                SimpleProductEntity itemEntity = (SimpleProductEntity)
                        intent.getSerializableExtra("data_for_search_result_fragment_item_entity");
                // The entity comes from the message's serializable extra, and only its sku id is
                // sent.
                if (searchResultPresenter != null) {
                    searchResultPresenter.doAddToCart(itemEntity.productskuid);
                }
            }
        }
    }

    @Override
    public void onLoadSearchResult(boolean isSuccess, List<SimpleProductEntity> prods) {
        // Content appears only for a successful, non-empty result; a failure and an empty list
        // both end in the empty view.
        if (isSuccess && prods != null && prods.size() > 0) {
            loadingLayout_BLL.showContentView();
            searchAdapter.setDataItems(prods);
            lRecyclerViewAdapter.notifyDataSetChanged();
            result_LRV.refreshComplete();
        } else {
            //show no result
            searchAdapter.clearDataItems();
            // With the adapter cleared just above, notifying it and ending the refresh keep old
            // rows from showing behind the empty view.
            lRecyclerViewAdapter.notifyDataSetChanged();
            result_LRV.refreshComplete();
            loadingLayout_BLL.showEmptyView();
        }
    }

    @Override
    public void onLoadMoreSearchResult(boolean hasMore, List<SimpleProductEntity> prods) {
        result_LRV.setNoMore(!hasMore);
        if (prods != null && prods.size() > 0) {
            searchAdapter.addMoreDataItems(prods);
        }
    }

    @Override
    public void onAddToCartResult(boolean isSuccess) {
    }
}
