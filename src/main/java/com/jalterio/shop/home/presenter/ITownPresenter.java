/*
 * Contract for requesting the list of towns that belong to one city id.
 */
package com.jalterio.shop.home.presenter;

public interface ITownPresenter {
    void doLoadTownList(int cityId);
}
