/*
 * Lets a forget-password presenter enable or disable the code button.
 */
package com.jalterio.shop.login.ui;

public interface IForgetView {
    void setVBtnStatus(boolean isEnable);
}
