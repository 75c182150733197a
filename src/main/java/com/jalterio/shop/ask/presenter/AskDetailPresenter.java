/*
 * Drives the answer-detail screen: each public method sends one AskManager request wrapped in a
 * ProgressSubscriber, and the matching callback built in initParams passes the result back to the
 * view. Paging state is shared across calls, so doLoadAnswerList must run first: it resets the
 * page to 1 and records the question id that doLoadMoreAnswerList and doPostQuestion reuse. Each
 * page that is accepted advances the page number, so the next load-more asks for the following
 * page.
 */
package com.jalterio.shop.ask.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.ask.manager.AskManager;
import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.ask.model.ReplyEntity;
import com.jalterio.shop.ask.model.ReplyListResultEntity;
import com.jalterio.shop.ask.ui.IAskDetailView;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;

public class AskDetailPresenter implements IAskDetailPresenter{

    private IAskDetailView askDetailView;
    private AskManager askManager;

    private Context mContext;
    private SubscriberOnNextListener answerListCallback;
    private SubscriberOnNextListener answerMoreCallback;
    private SubscriberOnNextListener postCallback;
    private SubscriberOnNextListener questionInfoCallback;

    /**
     * Question whose answers are listed, and the one replies are posted against; stays -1 until
     * doLoadAnswerList runs.
     */
    private int cur_question_id=-1;
    /**
     * Next page to request: reset to 1 by doLoadAnswerList and advanced by each accepted page, so
     * it holds 2 after page 1 arrives.
     */
    private int cur_page_no=1;


    public AskDetailPresenter(IAskDetailView view){

        askDetailView = view;
        // The view must itself be an Activity; any other implementation fails this cast.
        mContext = (Activity) askDetailView;
        initParams();
    }

    private void initParams(){
        askManager  = new AskManager();
        answerListCallback= new SubscriberOnNextListener<ReplyListResultEntity>() {
            @Override
            public void onNext(ReplyListResultEntity o) {
                if(o!=null && askDetailView!=null){
                    // Advances even when the page's list is empty, because only the response
                    // object is checked.
                    cur_page_no++;
                    askDetailView.onLoadAnswerListResult(o);
                }
            }

            // Failures are ignored and the page number stays as it was, so the same page can be
            // asked for again.
            @Override
            public void onError(int code, String msg) {

            }
        };

        answerMoreCallback= new SubscriberOnNextListener<ReplyListResultEntity>() {
            @Override
            public void onNext(ReplyListResultEntity o) {
                // An empty or missing page leaves cur_page_no unchanged, so the next scroll
                // repeats the request. For example, after pages 1 and 2 load it holds 3, and an
                // empty page 3 keeps it at 3.
                if(o!=null && askDetailView!=null && o.result!=null && o.result.size()>0){
                    cur_page_no++;
                    askDetailView.onLoadMoreAnswerListResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };

        postCallback= new SubscriberOnNextListener<ReplyEntity>() {
            @Override
            public void onNext(ReplyEntity o) {
               if(o!=null && askDetailView!=null){
                    askDetailView.onPostQuestionResult(o);
               }
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike the list callbacks, a failed post is shown to the user.
                GlobalUtil.shortToast(msg);
            }
        };

        questionInfoCallback = new SubscriberOnNextListener<QuestionEntity>() {
            @Override
            public void onNext(QuestionEntity o) {
                if(o!=null && askDetailView!=null){
                    askDetailView.afterQuestionInfo(o);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
    }


    @Override
    public void doLoadAnswerList(int questionId) {
        cur_page_no=1;
        cur_question_id= questionId;
        // Requests the first page of 10 replies; answerListCallback then moves the page to 2.
        askManager.getQuestionAnswerList(questionId, cur_page_no, 10, new ProgressSubscriber(answerListCallback, mContext, true));
    }

    @Override
    public void doPostQuestion(String content) {
        // Uses the question id recorded by the last doLoadAnswerList call, so that call has to
        // come first.
        askManager.postQuestionReply(content,cur_question_id, new ProgressSubscriber(postCallback, mContext ,false));
    }

    @Override
    public void doLoadMoreAnswerList() {
        // Nothing is reset here: it reuses the stored question and page, and only
        // answerMoreCallback advances the page when data comes back.
        askManager.getQuestionAnswerList(cur_question_id, cur_page_no, 10, new ProgressSubscriber(answerMoreCallback, mContext, false));

    }

    @Override
    public void doQuestionDetailInfo(int questionId) {
        // Leaves the paging state alone; the activity's afterQuestionInfo follows up with
        // doLoadAnswerList.
        askManager.getQuestionDetailInfo(questionId, new ProgressSubscriber(questionInfoCallback, mContext, false));
    }
}
