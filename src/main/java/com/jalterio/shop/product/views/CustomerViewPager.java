package com.jalterio.shop.product.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/**
 * ViewPager that can sit inside a ScrollView: unless its height is fixed, it takes the height of
 * the page at the position given to resetHeight (the tallest page while that page is not there).
 */
public class CustomerViewPager extends ViewPager {

    /**
     * Position whose page decides the height.
     */
    private int current = 0;
    private static Field positionField;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the page at position decide the height from the next layout on.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager add its pages and know their positions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = -1;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isDecor(child)) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, h);
            if (positionOf(child) == current) {
                height = h;
            }
        }
        if (height < 0) {
            height = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    private boolean isDecor(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).isDecor;
    }

    /**
     * The adapter position of a page view, as the pager keeps it in the page's layout params;
     * -1 when it cannot be read.
     */
    private int positionOf(View child) {
        try {
            if (positionField == null) {
                Field field = LayoutParams.class.getDeclaredField("position");
                field.setAccessible(true);
                positionField = field;
            }
            return positionField.getInt(child.getLayoutParams());
        } catch (Exception e) {
            return -1;
        }
    }
}
