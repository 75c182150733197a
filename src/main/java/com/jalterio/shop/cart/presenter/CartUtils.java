/*
 * Declares an empty CartUtils class with no members.
 */
package com.jalterio.shop.cart.presenter;

public class CartUtils {
}
