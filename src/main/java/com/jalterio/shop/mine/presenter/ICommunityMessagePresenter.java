/*
 * Declares a first load and a follow-up page load for community messages.
 */
package com.jalterio.shop.mine.presenter;

public interface ICommunityMessagePresenter {
    void doLoadListResult();

    void doLoadMore();
}
