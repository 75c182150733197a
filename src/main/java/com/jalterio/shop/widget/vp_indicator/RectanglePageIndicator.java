/*
 * Draws one fixed-size rectangle per page of the attached ViewPager and redraws when a page is
 * selected, reading the current item at draw time. setViewPager moves the shared listener from the
 * old pager to the new one, then asks for a new measure, because the width depends on the page
 * count. The count is read from the pager's adapter at each measure and draw, so it is 0 until
 * both a pager and an adapter exist.
 */
package com.jalterio.shop.widget.vp_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.jalterio.shop.R;

/**
 * One small rectangle per page of a ViewPager, centred in a row; the current page's rectangle is
 * coloured color_c7, the others color_c16.
 */
public class RectanglePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rectWidth;
    private final float rectHeight;
    private final float gap;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public RectanglePageIndicator(Context context) {
        this(context, null);
    }

    public RectanglePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels: on a density-2 screen a rectangle is 24 x
        // 6 px with 8 px gaps.
        rectWidth = 12 * density;
        rectHeight = 3 * density;
        gap = 4 * density;
    }

    /**
     * Follows this pager from now on; may be called again for the same or another pager.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Removing from the old pager first means calling again with the same pager leaves one
            // listener, not two.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is the row of rectangles plus the gaps between them. For 5 pages at density 2 that
        // is 5*24 + 4*8 = 152 px plus padding; with 0 pages it is padding only.
        int width = (int) Math.ceil(count * rectWidth + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rectHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // One page or none draws nothing, though the measured size still covers one rectangle.
        if (count <= 1) {
            return;
        }
        float total = count * rectWidth + (count - 1) * gap;
        // Centres the row inside the padded area. If the view is narrower than the row, left falls
        // before the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - rectHeight) / 2;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.color_c7 : R.color.color_c16));
            float x = left + i * (rectWidth + gap);
            canvas.drawRect(x, top, x + rectWidth, top + rectHeight, paint);
        }
    }
}
