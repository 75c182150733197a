/*
 * Loads and pages a list of warnings through CommunityManager and runs mark-read and delete
 * actions on them, reporting each result to an Activity-backed view. loadData resets a page
 * counter and sends a request, and a non-empty reply advances it. loadMoreData then asks for the
 * counter's page. Each mark and delete action has its own listener with its own error callback,
 * and none of them changes the counter.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.FlateWarnListBean;
import com.jalterio.shop.community.ui.IWarnView;

import java.util.HashMap;
import java.util.Map;

public class WarnPresenter implements IWarnPresenter {
    private Context mContext;
    private IWarnView iWarnView;
    private SubscriberOnNextListener loadListener;
    private SubscriberOnNextListener loadMoreListener;
    private SubscriberOnNextListener markOneListener;
    private SubscriberOnNextListener markAllListener;
    private SubscriberOnNextListener deleteOneListener;
    private SubscriberOnNextListener deleteAllListener;
    private CommunityManager communityManager;
    /**
     * Holds the next page of the warning list. loadData sets it to 1, and it advances only when a
     * page comes back with at least one entry.
     */
    private int cur_page_in = 1;

    public WarnPresenter(IWarnView iWarnView){
        this.iWarnView = iWarnView;
        this.mContext = (Activity) iWarnView;
        this.communityManager = new CommunityManager();
        initParams();
    }

    private void initParams() {
        loadListener = new SubscriberOnNextListener<FlateWarnListBean>() {
            @Override
            public void onNext(FlateWarnListBean o) {
                // Has three outcomes. A non-empty result advances the page and shows the data, and
                // an empty result shows no-data. A null model or null result calls nothing on the
                // view.
                if(iWarnView != null && o != null && o.result != null && o.result.size() > 0){
                    ++cur_page_in;
                    iWarnView.loadData(o);
                }else if(iWarnView != null && o != null && o.result != null && o.result.size() <= 0){
                    iWarnView.noData();
                }

            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onError();
            }
        };
        loadMoreListener = new SubscriberOnNextListener<FlateWarnListBean>() {
            @Override
            public void onNext(FlateWarnListBean o) {
                // An empty more-page is ignored and the counter stays put. The view gets no
                // callback telling it that paging has ended.
                if(iWarnView != null && o != null && o.result != null && o.result.size() > 0){
                    ++cur_page_in;
                    iWarnView.loadMoreData(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onError();
            }
        };
        // The four action listeners ignore the payload and only signal success or their own error.
        // They call the view without a null check.
        markOneListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iWarnView.markOne();
            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onMarkOneError();
            }
        };
        markAllListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iWarnView.markALL();
            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onMarkAllError();
            }
        };
        deleteOneListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iWarnView.deleteOne();
            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onDeleteOneError();
            }
        };
        deleteAllListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iWarnView.deleteAll();
            }

            @Override
            public void onError(int code, String message) {
                iWarnView.onDeleteAllError();
            }
        };
    }

    @Override
    public void loadData() {
        // The reset must happen before pageNo is written into the params, so a refresh always asks
        // for page 1. For example, after two pages have loaded, cur_page_in goes from 3 to 1, and
        // a non-empty reply sets it to 2.
        cur_page_in = 1;
        Map<String,String> params = new HashMap<>();
        // revertPageSize and pageSize are both sent as 10. Sorting is by ac.create_time in DESC
        // order.
        params.put("revertPageSize","10");
        params.put("orderField","ac.create_time");
        params.put("orderType","DESC");
        params.put("pageNo",""+cur_page_in);
        params.put("pageSize",10+"");
        // Both list loads pass false as the subscriber's third argument, while the mark and delete
        // actions pass true.
        communityManager.getWarnList(params,new ProgressSubscriber(loadListener,mContext,false));
    }

    @Override
    public void loadMoreData() {
        // Builds a fresh map with the same keys as loadData. The only difference is that the page
        // counter is not reset.
        Map<String,String> params = new HashMap<>();
        params.put("revertPageSize","10");
        params.put("orderField","ac.create_time");
        params.put("orderType","DESC");
        params.put("pageNo",""+cur_page_in);
        params.put("pageSize",10+"");
        communityManager.getWarnList(params,new ProgressSubscriber(loadMoreListener,mContext,false));
    }

    @Override
    public void markOneWarn(String id) {
        // Sends only the id to the manager. Like the other mark and delete actions, it leaves the
        // list and page counter untouched, so reloading is up to the view.
        communityManager.markOneWarn(id,new ProgressSubscriber(markOneListener,mContext,true));
    }

    @Override
    public void markALL() {
        communityManager.markALL(new ProgressSubscriber(markAllListener,mContext,true));
    }

    @Override
    public void deleteOneWarn(String id) {
        communityManager.deleteOneWarn(id,new ProgressSubscriber(deleteOneListener,mContext,true));
    }

    @Override
    public void deleteAll() {
        communityManager.deleteAll(new ProgressSubscriber(deleteAllListener,mContext,true));
    }
}
