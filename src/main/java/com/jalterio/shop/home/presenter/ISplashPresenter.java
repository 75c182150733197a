/*
 * Declares doLoadCityInfo, a city-info load that takes no id argument.
 */
package com.jalterio.shop.home.presenter;

/**
 * 说明：各种非登录的初始化加载
 */
public interface ISplashPresenter {

    void doLoadCityInfo();
}
