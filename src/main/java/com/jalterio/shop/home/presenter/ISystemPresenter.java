/*
 * Declares the two system requests a home screen presenter can issue: activity info and version
 * check.
 */
package com.jalterio.shop.home.presenter;

public interface ISystemPresenter {
    //检测活动信息
    void doGetActivityInfo();
    //检测更新
    void doCheckVersion();
}
