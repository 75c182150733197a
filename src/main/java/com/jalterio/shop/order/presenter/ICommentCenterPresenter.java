/*
 * Contract for the review-center presenter: an initial load and a load-more of orders.
 */
package com.jalterio.shop.order.presenter;

/**
 * 评价中心
 *
 */
public interface ICommentCenterPresenter {

    void doLoadOrderData();

    void doLoadMoreOrderData();
}
