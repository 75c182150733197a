/*
 * Extends ScrollView with one replaceable listener that hears of every scroll position change.
 * setScrollViewListener stores it, and onScrollChanged forwards the new and old offsets after the
 * platform has handled the change.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jalterio.shop.product.listeners.ScrollViewListener;

/**
 * 可以监听滚动事件的ScrollView. Every scroll change is passed on to the listener, if one is set.
 */
public class CustomerScrollView extends ScrollView {

    /**
     * Null until set; a new listener replaces the previous one, and passing null stops the
     * forwarding.
     */
    private ScrollViewListener scrollViewListener = null;

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first so the view's own scroll handling is finished before the listener sees
        // the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
