/*
 * A FrameLayout with no behavior of its own; its three constructors only pass their arguments
 * through to FrameLayout, so it can be created from code or from XML.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 作用： 长方形viewpager indicator
 */

public class RectViewPagerIndicator extends FrameLayout {
    public RectViewPagerIndicator(Context context) {
        super(context);
    }

    public RectViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
