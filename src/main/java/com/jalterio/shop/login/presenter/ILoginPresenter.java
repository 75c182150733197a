/*
 * Lists the actions the login screen asks of its presenter: password and third-party logins,
 * clearing input, and saving hometown data.
 */
package com.jalterio.shop.login.presenter;

public interface ILoginPresenter {
    void clear();

    void doLogin(String username, String password);

    void doWeiboLogin();

    void doQQLogin();

    void doWechatLogin();

    void doSaveUserData(int propId);

}
