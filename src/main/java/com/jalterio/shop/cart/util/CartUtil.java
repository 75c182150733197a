/*
 * Opens the shopping cart screen when the user is signed in; otherwise it starts the account
 * controller's login flow instead, and the cart is not opened by this call.
 */
package com.jalterio.shop.cart.util;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.cart.ui.ShoppingCartActivity;
import com.jalterio.shop.common.accout.AccountController;

/**
 * cart实用类
 */
public class CartUtil
{
    public static void goToShoppingCart(Context context)
    {
        boolean isLogin = AccountController.getInstance().isLogin();
        if(!isLogin) AccountController.getInstance().goLogin(context,false);
        else{
            Intent intent = new Intent(context,ShoppingCartActivity.class);
            context.startActivity(intent);
        }
    }
}
