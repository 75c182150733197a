/*
 * Lists the actions the registration screen asks of its presenter: the code request, the mobile
 * check and registration.
 */
package com.jalterio.shop.login.presenter;

public interface IRegisterPresenter {
    void   doGetVCode(String mobile);

    void doRegister(String mobile, String vCode, String pwd);

    void doCheckMobile(String mobile);

}
