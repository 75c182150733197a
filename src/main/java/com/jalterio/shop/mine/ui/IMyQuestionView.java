package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.MyQuestionListResultEntity;

/**
 * Callbacks for two question lists: the user's own questions, and a second set whose methods are
 * marked At. Each list has its own first-page, load-more and no-data callbacks.
 */
public interface IMyQuestionView {

    void onLoadMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity);

    void onLoadMoreMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity);

    void onNoData();

    void onLoadAtMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity);

    void onLoadMoreAtMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity);

    void onNoDataAt();
}
