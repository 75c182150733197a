/*
 * Contract for loading the tag list and one city's details by id.
 */
package com.jalterio.shop.home.presenter;

public interface ICityPresenter {

    void doLoadTagList();

    void doLoadCityInfo(int cityId);
}
