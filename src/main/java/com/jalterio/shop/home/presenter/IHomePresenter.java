/*
 * Contract with one call that starts loading the home page data.
 */
package com.jalterio.shop.home.presenter;

public interface IHomePresenter {
    void doLoadData();
}
