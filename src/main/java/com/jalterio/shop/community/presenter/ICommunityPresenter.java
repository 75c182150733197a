/*
 * Implemented by CommunityPresenter, where doloadData restarts paging and doloadMoreData continues
 * it.
 */
package com.jalterio.shop.community.presenter;

public interface ICommunityPresenter {
    void doloadData();
    void doloadMoreData();
}
