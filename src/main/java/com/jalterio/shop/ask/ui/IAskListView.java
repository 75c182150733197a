package com.jalterio.shop.ask.ui;

import com.jalterio.shop.ask.model.QuestionListResultEntity;
import com.jalterio.shop.ask.model.QuestionOperationResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;

/**
 * 咨询列表界面
 */
public interface IAskListView {

    /**
     * 商品信息
     * @param entity
     */
    void onLoadProductInfoResult(ProductDetailEntity entity);

    /**
     * 问题列表
     * @param entity
     */
    void onLoadDataResult(QuestionListResultEntity entity);

    /**
     * 发布之后
     * @param entity
     */
    void onAskResult(QuestionOperationResultEntity entity);

    /**
     * 加载更多的数据
     * @param entity
     */
    void onLoadMoreQuestionList(QuestionListResultEntity entity);
}
