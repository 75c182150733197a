package com.jalterio.shop.ask.ui;

import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.ask.model.ReplyEntity;
import com.jalterio.shop.ask.model.ReplyListResultEntity;

/**
 * 话题详情界面
 */
public interface IAskDetailView {

    /**
     * 初次加载数据之后
     *
     * @param questionEntity
     */
    void afterQuestionInfo(QuestionEntity questionEntity);

    /**
     * 加载回答列表数据
     *
     * @param entity
     */
    void onLoadAnswerListResult(ReplyListResultEntity entity);

    /**
     * 发布回复后将返回的内容加入到列表中
     *
     * @param entity
     */
    void onPostQuestionResult(ReplyEntity entity);

    /**
     * 加载更多回答数据
     * @param entity
     */
    void onLoadMoreAnswerListResult(ReplyListResultEntity entity);
}
