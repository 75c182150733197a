/*
 * Contract for loading an article list by city and tag, then later pages of it.
 */
package com.jalterio.shop.home.presenter;

public interface IArticlePresenter {
    void doLoadArticleList(int cityId, int tagId);

    void doLoadMore();
}
