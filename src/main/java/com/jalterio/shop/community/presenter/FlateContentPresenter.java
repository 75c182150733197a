/*
 * Loads an article's detail page for an IFlateContentView: the first call of each pair returns the
 * article block, any products and the first page of replies, and its load-more partner returns
 * further reply rows. The getAllFlate pair pages with cur_page_no and the getLordFlate pair with
 * cur_page_two; each is sent as pageNo and moves on only after a response that carries replies.
 * getAbsoluteData jumps cur_page_no to a given page, insertForWardData fetches a page without
 * touching either counter, and addHistory sends the article id and ignores the result.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.FlateContentAdapter;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.ui.IFlateContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlateContentPresenter implements IFlateContentPresenter {
    /**
     * Next page for getAllFlate, getMoreAllFlate and getAbsoluteData; being public, it can also be
     * read or changed from outside.
     */
    public int cur_page_no = 1;
    /**
     * Separate counter for the getLordFlate pair, so paging one list never moves the other.
     */
    public int cur_page_two = 1;

    private IFlateContentView iFlateContentView;
    private CommunityManager communityManager;
    private Context mContext;
    private SubscriberOnNextListener<FlateDetailBean> allFlateListener;
    private SubscriberOnNextListener<FlateDetailBean> moreAllFlateListener;
    private SubscriberOnNextListener<FlateDetailBean> lordFlateListener;
    private SubscriberOnNextListener<FlateDetailBean> moreLordFlateListener;
    private SubscriberOnNextListener addHistoryListener;
    private SubscriberOnNextListener<FlateDetailBean> absoluteListener;
    private SubscriberOnNextListener<FlateDetailBean> insertListener;
    public FlateContentPresenter(IFlateContentView iFlateContentView){
        this.iFlateContentView = iFlateContentView;
        communityManager = new CommunityManager();
        // The view must be an Activity, and it also serves as the Context for every request.
        mContext = (Activity) iFlateContentView;
        initParams();
    }
    private void initParams(){
        allFlateListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                // A response without articleAndContent is dropped whole, even if it has replies,
                // so onload is never given a null article.
                if(null == iFlateContentView || null == o || null == o.articleAndContent)
                    return;
                iFlateContentView.onload(makeAdapterData(o),o.articleAndContent);
                // The counter moves after the view is updated and only when replies came back: a
                // first load with 10 replies takes cur_page_no from 1 to 2, while an article with
                // no replies leaves it at 1.
                if(null != o.revertList && null != o.revertList.result && o.revertList.result.size() > 0){
                    cur_page_no++;
                }
            }

            // Errors are swallowed here and in every other listener: the view is not told and no
            // counter changes.
            @Override
            public void onError(int code, String message) {

            }
        };
        moreAllFlateListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                // A missing or empty reply list makes load-more do nothing: the view is not called
                // and cur_page_no stays put, so the next call asks for the same page.
                if(null == iFlateContentView || null == o || null == o.revertList
                        || null == o.revertList.result || o.revertList.result.size() <= 0)
                    return;
                iFlateContentView.onloadmore(makeMoreData(o));
                cur_page_no++;
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        // Same checks as allFlateListener, but it advances cur_page_two.
        lordFlateListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                if(null == iFlateContentView || null == o || null == o.articleAndContent)
                    return;
                iFlateContentView.onload(makeAdapterData(o),o.articleAndContent);
                if(null != o.revertList && null != o.revertList.result && o.revertList.result.size() > 0) {
                    cur_page_two ++;
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        // Same checks as moreAllFlateListener, but it advances cur_page_two.
        moreLordFlateListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                if(null == iFlateContentView || null == o || null == o.revertList
                        || null == o.revertList.result || o.revertList.result.size() <= 0)
                    return;
                iFlateContentView.onloadmore(makeMoreData(o));
                cur_page_two ++;
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        // Raw listener with empty callbacks, so the history request's result and any failure are
        // ignored.
        addHistoryListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(int code, String message) {

            }
        };
        absoluteListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                if(null == iFlateContentView || null == o || null == o.revertList
                        || null == o.revertList.result || o.revertList.result.size() <= 0)
                    return;
                // articleAndContent is passed on as received, without the null check
                // allFlateListener makes; afterwards cur_page_no points one past the page just
                // shown.
                iFlateContentView.onloadAbsoluteData(makeMoreData(o),o.articleAndContent);
                cur_page_no++;
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        insertListener = new SubscriberOnNextListener<FlateDetailBean>() {
            @Override
            public void onNext(FlateDetailBean o) {
                if(null == iFlateContentView || null == o || null == o.revertList
                        || null == o.revertList.result || o.revertList.result.size() <= 0)
                    return;
                // Inserted rows change neither counter, so later load-mores go on from wherever
                // cur_page_no already was.
                iFlateContentView.onloadInsertData(makeMoreData(o));
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }
    /**
     * Expects a non-null o, which every caller checks first. Rows are the article block (only if
     * it has contents), one products row, then a title row and one row per reply; an article with
     * contents, no products and 3 replies gives 5 rows.
     */
    private List<BenAdapterItem> makeAdapterData(FlateDetailBean o){
        List<BenAdapterItem> datas = new ArrayList<>();
        if(null != o.articleAndContent && null != o.articleAndContent.articleContents && o.articleAndContent.articleContents.size() > 0){
            BenAdapterItem bannerItem = new BenAdapterItem(FlateContentAdapter.FLATE_CONTENT_VIEW_TYPE_ARTICLE,o.articleAndContent);
            datas.add(bannerItem);
        }
        if(null != o.products && o.products.size() > 0){
            BenAdapterItem productsItem = new BenAdapterItem(FlateContentAdapter.FLATE_CONTENT_VIEW_TYPE_PRODUCTS,o.products);
            datas.add(productsItem);
        }
        if(null != o.revertList && null != o.revertList.result && o.revertList.result.size() > 0){
            // The title row is only added together with at least one reply row.
            BenAdapterItem benAdapterItemTitle = new BenAdapterItem(FlateContentAdapter.FLATE_CONTENT_VIEW_TYPE_TITLE,"评论回复");
            datas.add(benAdapterItemTitle);
            BenAdapterItem benAdapterItem;
            for(FlateDetailBean.RevertBean.RevertDetailBean revertDetailBean : o.revertList.result){
                benAdapterItem = new BenAdapterItem(FlateContentAdapter.FLATE_CONTENT_VIEW_TYPE_REVERT,revertDetailBean);
                datas.add(benAdapterItem);
            }
        }
        return datas;
    }
    /**
     * Reply rows only, with no title row; the list is empty when the response has no replies.
     */
    private List<BenAdapterItem> makeMoreData(FlateDetailBean o){
        List<BenAdapterItem> datas = new ArrayList<>();
        if(null != o.revertList && null != o.revertList.result && o.revertList.result.size() > 0){
            BenAdapterItem benAdapterItem;
            for(FlateDetailBean.RevertBean.RevertDetailBean revertDetailBean : o.revertList.result){
                benAdapterItem = new BenAdapterItem(FlateContentAdapter.FLATE_CONTENT_VIEW_TYPE_REVERT,revertDetailBean);
                datas.add(benAdapterItem);
            }
        }
        return datas;
    }
    @Override
    public void getAllFlate(String articleId) {
        // Resetting makes a fresh load always start at page 1.
        cur_page_no = 1;
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        // Every reply request sends the same sort (ac.create_time, ASC) and page size 10; only
        // pageNo and the CommunityManager method differ.
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        params.put("pageNo","" + cur_page_no);
        params.put("pageSize","10");
        communityManager.getAllFlate(params
                ,new ProgressSubscriber(allFlateListener,mContext,true));
    }

    @Override
    public void getMoreAllFlate(String articleId) {
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        // The counter only moves when a response arrives, so two calls made before a reply both
        // request the same page.
        params.put("pageNo","" + cur_page_no);
        params.put("pageSize","10");
        communityManager.getAllFlate(params
                ,new ProgressSubscriber(moreAllFlateListener,mContext,false));
    }

    @Override
    public void getLordFlate(String articleId) {
        // Resets the getLordFlate counter only; cur_page_no is untouched.
        cur_page_two = 1;
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        params.put("pageNo","" + cur_page_two);
        params.put("pageSize","10");
        communityManager.getLordFlate(params,
                new ProgressSubscriber(lordFlateListener,mContext,true));
    }

    @Override
    public void getMoreLordFlate(String articleId) {
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        params.put("pageNo","" + cur_page_two);
        params.put("pageSize","10");
        communityManager.getLordFlate(params,
                new ProgressSubscriber(moreLordFlateListener,mContext,false));
    }

    @Override
    public void addHistory(String articleId) {
        communityManager.addHistory(articleId,
                new ProgressSubscriber(addHistoryListener,mContext,false));
    }

    @Override
    public void getAbsoluteData(String articleId,String pageNo) {
        // pageNo must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException before any request is sent; pageNo "3" requests page 3 and, if it
        // has replies, leaves cur_page_no at 4.
        cur_page_no = Integer.parseInt(pageNo);
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        params.put("pageNo",pageNo);
        params.put("pageSize","10");
        communityManager.getAllFlate(params
                ,new ProgressSubscriber(absoluteListener,mContext,false));
    }

    @Override
    public void insertForWardData(String articleId, String pageNo) {
        // Requests the given page through getAllFlate without reading or writing cur_page_no;
        // pageNo is sent as given, without parsing.
        Map<String,String> params = new HashMap<>();
        params.put("articleId",articleId);
        params.put("orderField","ac.create_time");
        params.put("orderType","ASC");
        params.put("pageNo",pageNo);
        params.put("pageSize","10");
        communityManager.getAllFlate(params
                ,new ProgressSubscriber(insertListener,mContext,false));
    }
}
