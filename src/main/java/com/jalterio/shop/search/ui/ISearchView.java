/*
 * Lets the search screen switch between its result view and its condition view.
 */
package com.jalterio.shop.search.ui;

public interface ISearchView {

    void showSearchResult(String keyword);

    void showConditionView();

}
