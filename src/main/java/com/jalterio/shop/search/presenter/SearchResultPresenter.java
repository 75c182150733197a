/*
 * Runs product searches for a fragment-based view, with paging and add-to-cart. Callbacks built
 * once in initParams receive product lists from SearchManager.getSearchResultList and report them
 * to the view. cur_search_keyword and cur_page_no carry a search into later load-more calls.
 * doRequestSearchResult must run before doLoadMoreSearchResult, which reuses the stored keyword
 * and page.
 */
package com.jalterio.shop.search.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.search.manager.SearchManager;
import com.jalterio.shop.search.model.SimpleProductEntity;
import com.jalterio.shop.search.ui.ISearchResultView;

import java.util.List;

public class SearchResultPresenter implements ISearchPresenter {
    private ISearchResultView searchResultView;
    private SubscriberOnNextListener loadSearchResultCallback;
    private SubscriberOnNextListener loadMoreSearchResultCallback;
    private SubscriberOnNextListener addToCartCallback;

    private SearchManager searchManager;
    private CartManager cartManager;

    private Context mContext;
    private String cur_search_keyword = "";
    private int cur_page_no = 1;

    public SearchResultPresenter(ISearchResultView searchResultView) {
        this.searchResultView = searchResultView;
        // The view must be a support Fragment, because its activity is the context for requests
        // and for the add-to-cart success message.
        mContext = ((Fragment)searchResultView).getActivity();

        initParams();
    }

    private void initParams(){
        searchManager = new SearchManager();
        cartManager = new CartManager();

        loadSearchResultCallback = new SubscriberOnNextListener<List<SimpleProductEntity>>() {
            @Override
            public void onNext(List<SimpleProductEntity> data) {
                // A non-empty page advances the counter; empty or null data reaches the view with
                // a false flag and that same data.
                if (searchResultView != null && data != null && data.size() > 0){
                    cur_page_no++;
                    searchResultView.onLoadSearchResult(true, data);
                }else if (searchResultView != null){
                    searchResultView.onLoadSearchResult(false, data);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors show the message and report a failed load with no data; the page number
                // keeps its value.
                GlobalUtil.shortToast(message);
                if (searchResultView != null){
                    searchResultView.onLoadSearchResult(false, null);
                }
            }
        };

        loadMoreSearchResultCallback = new SubscriberOnNextListener<List<SimpleProductEntity>>() {
            @Override
            public void onNext(List<SimpleProductEntity> data) {
                // Only a non-empty page moves cur_page_no forward, so after page 1 returns items
                // the next load-more asks for page 2, and an empty page repeats the same number.
                boolean hasResult = (data != null && data.size() > 0);
                if(data != null && data.size() > 0){
                    cur_page_no++;
                }

                if (searchResultView != null){
                    searchResultView.onLoadMoreSearchResult(hasResult, data);
                }

            }

            @Override
            public void onError(int code, String message) {
                // Load-more failures only show the message; the view is not called.
                GlobalUtil.shortToast(message);
            }
        };

        addToCartCallback = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity addToCartResultEntity) {
                GlobalUtil.shortToast(mContext.getResources().getString(R.string.product_detail_add_to_cart_success));
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doRequestSearchResult(String keyword) {
        cur_search_keyword = keyword;
        cur_page_no = 1;
        // Starts a fresh search at page 1; the progress flag is true here but false for load-more.
        searchManager.getSearchResultList(keyword, cur_page_no, new ProgressSubscriber(loadSearchResultCallback, mContext, true));
    }

    @Override
    public void doSaveHistoryItem(String keyword) {

    }

    @Override
    public void doAddToCart(int prodId) {
        // Adds one unit of the product, using the same success and error toasts as the article
        // presenter.
        cartManager.addProdToCart(prodId, 1, new ProgressSubscriber(addToCartCallback, mContext, true));
    }

    @Override
    public void doLoadMoreSearchResult(String keyword){
        // Uses the stored keyword, not the argument, with the page that the last non-empty result
        // advanced to.
        searchManager.getSearchResultList(cur_search_keyword, cur_page_no, new ProgressSubscriber(loadMoreSearchResultCallback, mContext, false));
    }

    @Override
    public void doLoadArticleSearch(String keyword) {

    }

    @Override
    public void doLoadMoreArticleSearch() {

    }
}
