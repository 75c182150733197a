/*
 * Contract with one call that starts loading the city list to choose from.
 */
package com.jalterio.shop.home.presenter;

public interface ICityChoosePresenter {
    void doLoadCityList();
}
