/*
 * Lets RegisterPresenter toggle the code button and deliver the registered user.
 */
package com.jalterio.shop.login.ui;

import com.jalterio.shop.login.model.UserEntity;

public interface IRegisterView {
    void setVCodeBtnStatus(boolean isEnable);
    void onRegisterResult(UserEntity user);
}
