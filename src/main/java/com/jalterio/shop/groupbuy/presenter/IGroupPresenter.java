/*
 * Contract for loading one group product's details and recording a footprint.
 */
package com.jalterio.shop.groupbuy.presenter;

public interface IGroupPresenter {

    /**
     * 网络请求
     */
    void doLoadGroupProductInfo(int group_id);
    void doAddFootprint(int group_id);
}
