/*
 * Contract for loading a status-filtered product list and its further pages.
 */
package com.jalterio.shop.groupbuy.presenter;

public interface IGroupListPresenter {

    /**
     * 网络请求
     */
    void doLoadProductList(int status);
    void doLoadMoreProductList();
}
