/*
 * Drives the question list for one product SKU. doLoadQuestionList records the SKU and fetches
 * page 1, and afterwards doLoadMoreQuestion and doAskQuestion reuse that SKU and the running page
 * number. Requests go through AskManager with a ProgressSubscriber, and the callbacks built in
 * initParams pass results back to the view. Until a positive SKU has been loaded, load-more and
 * ask requests are skipped without any message.
 */
package com.jalterio.shop.ask.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.ask.manager.AskManager;
import com.jalterio.shop.ask.model.QuestionListResultEntity;
import com.jalterio.shop.ask.model.QuestionOperationResultEntity;
import com.jalterio.shop.ask.ui.IAskListView;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;

public class AskPresenter implements IAskPresenter{

    private IAskListView askListView;
    private AskManager askManager;
    private SubscriberOnNextListener questionListCallback;
    private SubscriberOnNextListener loadMoreCallback;
    /**
     * Handles question posts: forwards the result to the view and shows failures as a toast.
     */
    private SubscriberOnNextListener postCallback;
    private Context mContext;

    /**
     * Next page to fetch: 1 after a fresh load, and 2 once that first page has arrived.
     */
    private int cur_page_no = 1;
    /**
     * SKU of the current list; -1 means no list has been loaded, which blocks both load-more and
     * asking.
     */
    private int cur_sku_id=-1;


    public AskPresenter(IAskListView view){
        this.askListView = view;
        // The view has to be an Activity for this cast to succeed.
        mContext = (Activity)askListView;
        initParams();
    }

    private void initParams(){
        askManager = new AskManager();
        questionListCallback = new SubscriberOnNextListener<QuestionListResultEntity>() {
            @Override
            public void onNext(QuestionListResultEntity o) {
                // Advances on every response, even a null or empty one, and forwards the result
                // unchanged, null included.
                cur_page_no++;
                if(askListView!=null)
                    askListView.onLoadDataResult(o);
            }

            // Failed list loads are dropped without changing the page number.
            @Override
            public void onError(int code, String msg) {
            }
        };

        postCallback =new SubscriberOnNextListener<QuestionOperationResultEntity>() {
            @Override
            public void onNext(QuestionOperationResultEntity o) {
                if(askListView!=null){
                    askListView.onAskResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);

            }
        };

        loadMoreCallback = new SubscriberOnNextListener<QuestionListResultEntity>() {
            @Override
            public void onNext(QuestionListResultEntity o) {
                // Only a non-empty page advances the page and reaches the view, so after an empty
                // page the next scroll repeats the same request.
                if(askListView!=null && o.result!=null && o.result.size()>0){
                    cur_page_no++;
                    askListView.onLoadMoreQuestionList(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

        postCallback= new SubscriberOnNextListener<QuestionOperationResultEntity>() {
            @Override
            public void onNext(QuestionOperationResultEntity o) {
                if(askListView!=null){
                    askListView.onAskResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

    }

    @Override
    public void doLoadQuestionList(int skuId) {
        cur_sku_id= skuId;
        cur_page_no=1;
        // Always restarts at page 1 with 10 items per page, discarding any earlier paging
        // progress.
        askManager.getQuestionList(skuId, cur_page_no, 10, new ProgressSubscriber(questionListCallback, mContext, false));

    }

    @Override
    public void doLoadMoreQuestion() {
        // Skipped when no SKU has been loaded yet, or when the loaded SKU was zero or negative.
        if(cur_sku_id>0)
            askManager.getQuestionList(cur_sku_id, cur_page_no, 10, new ProgressSubscriber(loadMoreCallback, mContext, true));

    }

    @Override
    public void doAskQuestion(String content) {
        // Same guard as load-more: a question can be posted only once a positive SKU is recorded.
        if(cur_sku_id>0){
            askManager.postQuestion(content, cur_sku_id, new ProgressSubscriber(postCallback, mContext, true));
        }
    }
}
