/*
 * Contract that CategoryPresenter implements for loading kinds, city info by id, and the first
 * product page.
 */
package com.jalterio.shop.category.presenter;

/**
 *
 * 商品列表
 */
public interface ICategoryPresenter {
    void doLoadKindsList();

    void doLoadCityInfo(int id);

    //加载商品列表
    void doLoadProductList();

}
