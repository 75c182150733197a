/*
 * Declares the footprint list loads and single-entry deletion that FootPrintPresenter implements.
 */
package com.jalterio.shop.mine.presenter;

public interface IFootPresenter {

    void doLoadFirstPageData();

    void doLoadMoreData();

    void dodeldeteFoot(String id);
}
