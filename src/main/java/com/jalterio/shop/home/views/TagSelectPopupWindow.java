/*
 * Declares the TagSelectPopupWindow type, with no fields or methods.
 */
package com.jalterio.shop.home.views;

public class TagSelectPopupWindow {
}
