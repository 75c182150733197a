/*
 * Loads a paged list filtered by a state value through MineManager, ten items per request, and
 * reports to the view. A first load always asks for page 1 and, when it returns items, sets
 * cur_page to 2. Each load-more asks for cur_page and increments it after any response. The chosen
 * state is remembered in cur_state, so that later loads keep the same filter.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.MyTListResultEntity;
import com.jalterio.shop.mine.ui.IMyTView;

public class MyTPresenter implements IMyTPresenter {

    /**
     * -1 until a state is chosen; the requests send 1 in its place.
     */
    public int cur_state = -1;
    /**
     * Stays 0 until a first load returns items, so a load-more before that asks for page 0.
     */
    public int cur_page = 0;

    SubscriberOnNextListener loadDataListener;

    SubscriberOnNextListener loadMoreDataListener;

    IMyTView myTView;

    MineManager mineManager;

    public MyTPresenter(IMyTView mytView) {
        myTView = mytView;
        initSubs();
    }

    private void initSubs() {

        mineManager = new MineManager();

        loadDataListener = new SubscriberOnNextListener<MyTListResultEntity>() {
            @Override
            public void onNext(MyTListResultEntity o) {
                if (null != myTView && null != o && null != o.result && o.result.size() > 0) {
                    // Set to 2 rather than incremented, because a first load always fetches page
                    // 1.
                    cur_page = 2;
                    myTView.onLoadDataResult(o);
                } else {
                    myTView.onNoData();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };


        loadMoreDataListener = new SubscriberOnNextListener<MyTListResultEntity>() {
            @Override
            public void onNext(MyTListResultEntity o) {
                if (null != myTView) {
                    // Incremented even when the result is null or empty.
                    cur_page += 1;
                    myTView.onLoadMoreDataResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
    }

    @Override
    public void doLoadData() {
        // Reloads page 1 with the last chosen state.
        doLoadData(cur_state);
    }

    @Override
    public void doLoadData(int state) {
        cur_state = state;
        // state -1 means no filter chosen yet; request state 1 by default
        mineManager.loadMyTData(cur_state == -1 ? 1
                : cur_state, 1, 10, new ProgressSubscriber(loadDataListener, (Activity) myTView, true));
    }

    @Override
    public void doLoadMoreData() {
        // Example: doLoadData(3) returns items, so cur_page becomes 2; this call then asks for
        // page 2 of state 3, and cur_page becomes 3 afterwards.
        mineManager.loadMyTData(cur_state == -1 ? 1
                : cur_state, cur_page, 10, new ProgressSubscriber(loadMoreDataListener, (Activity) myTView, false));
    }
}
