/*
 * Callbacks an article search presenter uses: show a first page, append a further page, or report
 * no result.
 */
package com.jalterio.shop.search.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface IArticleSearchView {

    void onLoadArticleSearchResultView(List<BenAdapterItem> realData);
    void onLoadMoreArticle(boolean hasMore, List<BenAdapterItem> realData);
    void onLoadNoResult();

}
