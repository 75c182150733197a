/*
 * Marker type for a main activity view; it declares no methods.
 */
package com.jalterio.shop.home.ui;

public interface IMainActivityView {
}
