/*
 * Lists the search actions that SearchPresenter, SearchResultPresenter and ArticleSearchPresenter
 * each implement, leaving unneeded ones with empty bodies.
 */
package com.jalterio.shop.search.presenter;

public interface ISearchPresenter {
    void doRequestSearchResult(String keyword);
    void doSaveHistoryItem(String keyword);
    void doAddToCart(int prodId);
    void doLoadMoreSearchResult(String keyword);
    void doLoadArticleSearch(String keyword);
    void doLoadMoreArticleSearch();
}
