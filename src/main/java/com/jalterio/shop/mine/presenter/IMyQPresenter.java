/*
 * Declares first and follow-up page loads for two question lists.
 */
package com.jalterio.shop.mine.presenter;

public interface IMyQPresenter {
    void doLoadMyQuestionData();

    void doLoadMoreMyQuestionData();

    void doLoadAtMyQuestionData();

    void doLoadMoreAtMyQuestionData();

}
