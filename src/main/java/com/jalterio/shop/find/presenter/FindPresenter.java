/*
 * Loads the find list page by page and routes the results to an IFindView. getFindList resets the
 * page counter to 1 and requests the first page, while getMoreFindList requests whatever page the
 * counter holds. Both methods share cur_page_in, and the two listeners built in initParams advance
 * it only when a page arrives non-empty, so after each non-empty page it points at the next one to
 * fetch.
 */
package com.jalterio.shop.find.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.find.manager.FindManager;
import com.jalterio.shop.find.model.FindListBean;
import com.jalterio.shop.find.ui.IFindView;

import java.util.HashMap;
import java.util.Map;

public class FindPresenter implements IFindPresenter {

    private IFindView iFindView;
    private FindManager findManager;
    private SubscriberOnNextListener loadListener;
    private SubscriberOnNextListener loadMoreListener;

    private Context mContext;
    /**
     * Next page number to request. Example: page 1 returns ten items and the counter becomes 2, so
     * the next bottom scroll asks for pageNo 2; if that page is empty, the counter stays 2 and a
     * later scroll asks for page 2 again.
     */
    private int cur_page_in = 1;

    public FindPresenter(IFindView iFindView) {
        this.iFindView = iFindView;
        // The view must be a Fragment, or this cast throws; getActivity supplies the context
        // passed to each ProgressSubscriber.
        mContext = ((Fragment) iFindView).getActivity();
        findManager = new FindManager();
        initParams();
    }

    private void initParams() {
        loadListener = new SubscriberOnNextListener<FindListBean>() {
            @Override
            public void onNext(FindListBean findListBean) {
                // A null bean or a null result produces no view callback at all; only an empty
                // list reaches noData, and it leaves the counter at 1.
                if (iFindView != null && findListBean != null && findListBean.result != null) {
                    if (findListBean.result.size() >0) {
                        cur_page_in++;
                        iFindView.onload(findListBean);
                    }else {
                        iFindView.noData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (iFindView != null) {
                    iFindView.onError(msg);
                }
            }
        };


        loadMoreListener = new SubscriberOnNextListener<FindListBean>() {
            @Override
            public void onNext(FindListBean findListBean) {

                // An empty follow-up page is ignored, leaving both the list and the counter
                // unchanged.
                if (iFindView != null && findListBean != null && findListBean.result != null && findListBean.result.size() > 0) {
                    cur_page_in++;
                    iFindView.onloadMore(findListBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (iFindView != null) {
                    iFindView.onError(msg);
                }
            }
        };

    }


    /**
     * 获取发现列表
     */
    @Override
    public void getFindList() {

        // A reload always starts again from page 1, whatever pages were loaded before.
        cur_page_in = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNo", "" + cur_page_in);
        params.put("pageSize", 10+"");
        findManager.getFindList(params,new ProgressSubscriber(loadListener,mContext,true));
    }

    @Override
    public void getMoreFindList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNo", "" + cur_page_in);
        params.put("pageSize", 10+"");
        findManager.getFindList(params,new ProgressSubscriber(loadMoreListener,mContext,false));
    }

}
