/*
 * Loads two paged question lists through MineManager, ten items per request, and hands each page
 * to the view: one list through doLoadMyQuestionData and doLoadMoreMyQuestionData, the other
 * through the two "At" methods. A single page counter, cur_page_no, is shared by all four
 * requests. Each first-load method resets it to 1 before calling. Each listener advances it only
 * once a page has been delivered to the view. The view must also be an Activity, because every
 * request casts it to one for its ProgressSubscriber.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.MyQuestionListResultEntity;
import com.jalterio.shop.mine.ui.IMyQuestionView;

public class MyQPresenter implements IMyQPresenter {

    /**
     * First-page listener for the own list: a non-empty result goes to the view and moves the
     * counter on, while a null or empty result calls onNoData instead.
     */
    SubscriberOnNextListener loadMyQListener;

    SubscriberOnNextListener loadMoreMyQListener;

    SubscriberOnNextListener loadAtMyQListener;

    SubscriberOnNextListener loadMoreAtMyQListener;

    IMyQuestionView questionView;

    MineManager mineManager;

    /**
     * Next page to request. Example: a first load asks for page 1 and, on success, sets this to 2,
     * so the following load-more asks for page 2 and then sets it to 3.
     */
    public int cur_page_no = 1;

    public MyQPresenter(IMyQuestionView questionView) {
        this.questionView = questionView;
        mineManager = new MineManager();
        initSubs();
    }

    private void initSubs() {
        loadMyQListener = new SubscriberOnNextListener<MyQuestionListResultEntity>() {
            @Override
            public void onNext(MyQuestionListResultEntity o) {
                if (null != questionView &&
                        null != o && null != o.result && o.result.size() > 0) {
                    questionView.onLoadMyQuestionResult(o);
                    // Advanced only after a non-empty page, so an empty first load leaves the
                    // counter at 1.
                    cur_page_no += 1;
                } else {
                    questionView.onNoData();
                }
            }

            // Errors leave cur_page_no untouched, so repeating the call asks for the same page
            // again.
            @Override
            public void onError(int code, String msg) {

            }
        };

        loadAtMyQListener = new SubscriberOnNextListener<MyQuestionListResultEntity>() {
            @Override
            public void onNext(MyQuestionListResultEntity o) {
                if (null != questionView &&
                        null != o && null != o.result && o.result.size() > 0) {
                    questionView.onLoadAtMyQuestionResult(o);
                    cur_page_no += 1;
                } else {
                    questionView.onNoDataAt();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };


        // Unlike the first-page listener, this passes the result on whatever it holds, even null
        // or empty, and still advances the counter.
        loadMoreMyQListener = new SubscriberOnNextListener<MyQuestionListResultEntity>() {
            @Override
            public void onNext(MyQuestionListResultEntity o) {
                if (null != questionView) {
                    questionView.onLoadMoreMyQuestionResult(o);
                    cur_page_no += 1;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };

        loadMoreAtMyQListener = new SubscriberOnNextListener<MyQuestionListResultEntity>() {
            @Override
            public void onNext(MyQuestionListResultEntity o) {
                if (null != questionView) {
                    questionView.onLoadMoreAtMyQuestionResult(o);
                    cur_page_no += 1;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
    }

    @Override
    public void doLoadMyQuestionData() {
        // Reset is needed because the shared counter may still hold a page number from the other
        // list.
        cur_page_no = 1;
        // Throws ClassCastException if the view is not an Activity; the flag is true here and
        // false for the load-more calls.
        mineManager.loadMyQuestionList(cur_page_no, 10, new ProgressSubscriber(loadMyQListener, (Activity) questionView, true));
    }

    @Override
    public void doLoadMoreMyQuestionData() {
        // No reset: requests whatever page the last successful callback left in cur_page_no.
        mineManager.loadMyQuestionList(cur_page_no, 10, new ProgressSubscriber(loadMoreMyQListener, (Activity) questionView, false));
    }

    @Override
    public void doLoadAtMyQuestionData() {
        cur_page_no = 1;
        mineManager.loadAtMyQuestionList(cur_page_no, 10, new ProgressSubscriber(loadAtMyQListener, (Activity) questionView, true));
    }

    @Override
    public void doLoadMoreAtMyQuestionData() {
        mineManager.loadAtMyQuestionList(cur_page_no, 10, new ProgressSubscriber(loadMoreAtMyQListener, (Activity) questionView, false));
    }
}
