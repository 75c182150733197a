/*
 * Actions the answer-detail screen asks of its presenter: load, page, post, fetch question.
 */
package com.jalterio.shop.ask.presenter;

public interface IAskDetailPresenter {

    void doLoadAnswerList(int questionId);

    void doPostQuestion(String content);

    void doLoadMoreAnswerList();

    void doQuestionDetailInfo(int questionId);
}
