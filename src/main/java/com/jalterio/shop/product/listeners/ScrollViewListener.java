/*
 * Callback receiving the new (x, y) and previous (oldx, oldy) scroll offsets of a
 * CustomerScrollView.
 */
package com.jalterio.shop.product.listeners;

import com.jalterio.shop.product.views.CustomerScrollView;

/**
 * 可以监听滚动事件的ScrollView的监听器
 */

public interface ScrollViewListener {
    void onScrollChanged(CustomerScrollView scrollView, int x, int y, int oldx, int oldy);
}
