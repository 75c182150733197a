package com.jalterio.shop.city.presenter;

/**
 * Actions of the city selection screen. Results reach ICitySelectView through the implementation.
 */
public interface ICitySelectPresenter {
    /**
     * 加载产品列表
     * @param cityId 城市ID
     */
    void doLoadProductList(int cityId);

    /**
     * 加载文章列表
     * @param cityId 城市ID
     */
    void doLoadArticleList(int cityId);

    /**
     * 选择故乡 提交信息
     * @param cityId 城市id
     */
    void doUpdateHomeInfo(int cityId);
}
