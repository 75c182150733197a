/*
 * Actions the question-list screen asks of its presenter: load, page, ask.
 */
package com.jalterio.shop.ask.presenter;

public interface IAskPresenter {
    /*
    加载问答列表
     */
    void doLoadQuestionList(int skuId);

    void doLoadMoreQuestion();

    void doAskQuestion(String content);

}
