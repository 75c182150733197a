/*
 * Runs article searches for a fragment-based view, pages through the results and adds products to
 * the cart. Requests go through SearchManager or CartManager with a ProgressSubscriber that wraps
 * one of three callbacks built once in initParams. Those callbacks advance the shared page counter
 * and pass list items built by generateAdapter to the view. A new search (doRequestSearchResult or
 * doLoadArticleSearch) stores the keyword and resets the page to 1. The load-more methods then
 * reuse that stored keyword and the current page, so a search call must come first.
 */
package com.jalterio.shop.search.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.home.adapter.CityArticleAdapter;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.search.manager.SearchManager;
import com.jalterio.shop.search.model.ArticleSearchResultEntity;
import com.jalterio.shop.search.ui.IArticleSearchView;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchPresenter implements ISearchPresenter {
    private IArticleSearchView searchResultView;
    private SubscriberOnNextListener loadSearchResultCallback;
    private SubscriberOnNextListener loadMoreSearchResultCallback;
    private SubscriberOnNextListener addToCartCallback;

    private SearchManager searchManager;
    private CartManager cartManager;

    private Context mContext;
    /**
     * The keyword and the next page number to request: the two search methods set them, and both
     * load-more methods read them.
     */
    private String cur_search_keyword = "";
    private int cur_page_no = 1;

    /**
     * Buffer behind every generateAdapter result: the view receives this same list instance each
     * time, and the next call clears and refills it.
     */
    private List<BenAdapterItem> tempData = new ArrayList<>();

    public ArticleSearchPresenter(IArticleSearchView searchResultView) {
        this.searchResultView = searchResultView;
        // The view must be a support Fragment, because its activity becomes the context for
        // requests and for the add-to-cart string resource.
        mContext = ((Fragment)searchResultView).getActivity();

        initParams();
    }

    private void initParams(){
        searchManager = new SearchManager();
        cartManager = new CartManager();

        loadSearchResultCallback = new SubscriberOnNextListener<ArticleSearchResultEntity>() {
            @Override
            public void onNext(ArticleSearchResultEntity data) {
                // Only a non-empty article page advances the page counter, so when page 1 has
                // results the next load-more asks for page 2.
                if (searchResultView != null && data != null && null != data.tractateInfos){
                    if(data.tractateInfos.result.size() > 0){
                        cur_page_no++;
                        searchResultView.onLoadArticleSearchResultView(generateAdapter(data));
                    }else {
                        // A response that has an article block with zero entries is reported as no
                        // result.
                        searchResultView.onLoadNoResult();
                    }
                }else if (searchResultView != null){
                    // A missing response or a missing article block goes through the load-more
                    // path with no data and a false flag.
                    searchResultView.onLoadMoreArticle(false, null);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
                // Errors show the server message and report a failed load; the page counter keeps
                // its value.
                if (searchResultView != null){
                    searchResultView.onLoadMoreArticle(false, null);
                }
            }
        };

        loadMoreSearchResultCallback = new SubscriberOnNextListener<ArticleSearchResultEntity>() {
            @Override
            public void onNext(ArticleSearchResultEntity data) {
                // If the page is empty or missing, cur_page_no keeps its value, so a later
                // load-more asks for the same page again.
                boolean hasResult = (data != null && null != data.tractateInfos && data.tractateInfos.result.size() > 0);
                if(data != null && null != data.tractateInfos && data.tractateInfos.result.size() > 0){
                    cur_page_no++;
                }

                if (searchResultView != null){
                    // generateAdapter accepts null data and then returns an empty list; for
                    // non-null data the list also holds the city item when the response has one.
                    searchResultView.onLoadMoreArticle(hasResult, generateAdapter(data));
                }

            }

            @Override
            public void onError(int code, String message) {
                // A load-more failure only shows the message: the view is not called and the page
                // counter is not advanced.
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

    /**
     * 将搜索结果转换为列表项（地区信息在前，其后为文章）
     */
    private List<BenAdapterItem> generateAdapter(ArticleSearchResultEntity data) {
        // Clearing here also empties the list the view received last time, because it is the same
        // object.
        tempData.clear();
        BenAdapterItem item;
        // 如果含有地区信息
        if(null != data && null != data.cityInfo){
            item = new BenAdapterItem();
            item.setViewType(CityArticleAdapter.DATA_TYPE_CITY);
            item.setData(data.cityInfo);
            tempData.add(item);
        }
        // 如果含有攻略数据
        if(null != data && null != data.tractateInfos && data.tractateInfos.result.size() > 0) {
            for (ArticleEntity articleEntity:data.tractateInfos.result) {
                item = new BenAdapterItem();
                item.setViewType(CityArticleAdapter.DATA_TYPE_ARTICLE);
                item.setData(articleEntity);
                tempData.add(item);
            }
        }

        return tempData;
    }

    @Override
    public void doRequestSearchResult(String keyword) {
        cur_search_keyword = keyword;
        cur_page_no = 1;
        // Passes true as the ProgressSubscriber flag; doLoadArticleSearch sends the same
        // first-page request with false.
        searchManager.getArticleSearchResultList(keyword, cur_page_no, new ProgressSubscriber(loadSearchResultCallback, mContext, true));
    }

    @Override
    public void doSaveHistoryItem(String keyword) {

    }

    @Override
    public void doAddToCart(int prodId) {
        // Adds a quantity of 1 of the given product; success shows a fixed localized message from
        // the activity's resources.
        cartManager.addProdToCart(prodId, 1, new ProgressSubscriber(addToCartCallback, mContext, true));
    }

    @Override
    public void doLoadMoreSearchResult(String keyword){
        // Ignores its keyword argument and pages with the stored keyword, exactly like
        // doLoadMoreArticleSearch.
        searchManager.getArticleSearchResultList(cur_search_keyword, cur_page_no, new ProgressSubscriber(loadMoreSearchResultCallback, mContext, false));
    }

    @Override
    public void doLoadArticleSearch(String keyword) {
        cur_search_keyword = keyword;
        cur_page_no = 1;
        searchManager.getArticleSearchResultList(cur_search_keyword, cur_page_no, new ProgressSubscriber(loadSearchResultCallback, mContext, false));
    }

    @Override
    public void doLoadMoreArticleSearch() {
        searchManager.getArticleSearchResultList(cur_search_keyword, cur_page_no, new ProgressSubscriber(loadMoreSearchResultCallback, mContext, false));
    }
}
