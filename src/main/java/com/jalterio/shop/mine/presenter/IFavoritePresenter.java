/*
 * Declares loading, paging and cancelling favorites, as FavoritePresenter implements them.
 */
package com.jalterio.shop.mine.presenter;

public interface IFavoritePresenter {
    void doLoadData();

    void doLoadMoreData();

    void doCancelFavoriteItem(int id);
}
