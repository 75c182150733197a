/*
 * Lists the actions the forgotten-password screen asks of its presenter: request a code, then set
 * the new password.
 */
package com.jalterio.shop.login.presenter;

public interface IForgetPresenter {
    void doGetVerifyCode(String mobile);

    void doSetNewPwd(String mobile, String vCode, String pwd);
}
