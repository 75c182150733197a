/*
 * Declares the mine screen requests for order status counts, logout and message counts.
 */
package com.jalterio.shop.mine.presenter;

/*
  我的Fragment
 */
public interface IMinePresenter {

    void doLoadOrderStatusNum();

    void doLogout();

    void doLoadMsgCount();
}
