package com.jalterio.shop.find.presenter;

/**
 * Actions FindFragment invokes: reload from the first page, or fetch the next page.
 */
public interface IFindPresenter {
    void getFindList();

    void getMoreFindList();
}
