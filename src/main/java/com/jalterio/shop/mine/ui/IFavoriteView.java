/*
 * Callbacks for the favorites list: first page, next page, no data, and a cancelled favorite.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.FavoriteListResultEntity;

public interface IFavoriteView {
    void onLoadResult(FavoriteListResultEntity favoriteListResultEntity);

    void onLoadMoreResult(FavoriteListResultEntity favoriteListResultEntity);

    void onNoData();

    void onCancelFavorite();
}
