/*
 * Callbacks for product search results: a first page with a success flag, a further page, and the
 * add-to-cart outcome.
 */
package com.jalterio.shop.search.ui;

import com.jalterio.shop.search.model.SimpleProductEntity;

import java.util.List;

public interface ISearchResultView {

    void onLoadSearchResult(boolean requestSuccess, List<SimpleProductEntity> data);
    void onLoadMoreSearchResult(boolean success, List<SimpleProductEntity> data);
    void onAddToCartResult(boolean result);

}
