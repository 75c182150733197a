/*
 * Lets a login presenter clear the form and report the login outcome.
 */
package com.jalterio.shop.login.ui;

public interface ILoginView {
    void onClearText();
    void onLoginResult(boolean loginResult);
}
