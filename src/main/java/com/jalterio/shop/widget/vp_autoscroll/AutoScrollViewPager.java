package com.jalterio.shop.widget.vp_autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page by itself (back to the first after the last). Auto turns
 * run slower by the scroll factor; a touch pauses the turning until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Interval of startAutoScroll() without an argument.
     */
    public static final int DEFAULT_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            schedule();
        }
    };
    private long interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll = false;
    private boolean stopByTouch = false;
    private boolean autoFixHeight = false;
    private double scrollFactor = 1;
    private FactorScroller scroller;

    public AutoScrollViewPager(Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Puts a scroller with an adjustable duration in place of ViewPager's own. Without it (field
     * not found) pages still turn, at normal speed.
     */
    private void initScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FactorScroller(getContext(), new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        startAutoScroll(DEFAULT_INTERVAL);
    }

    /**
     * @param delayTimeInMills time between two turns
     */
    public void startAutoScroll(int delayTimeInMills) {
        interval = delayTimeInMills;
        isAutoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Auto turns take this many times the normal scroll duration (user swipes keep normal speed).
     */
    public void setScrollFactgor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    /**
     * Makes the pager as high as its highest page when its height is not fixed.
     */
    public void useAutoFixHeight() {
        autoFixHeight = true;
        requestLayout();
    }

    private void schedule() {
        handler.removeCallbacks(scrollTask);
        if (isAutoScroll) {
            handler.postDelayed(scrollTask, interval);
        }
    }

    private void scrollOnce() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= getAdapter().getCount()) {
            next = 0;
        }
        if (scroller != null) {
            scroller.factor = scrollFactor;
        }
        setCurrentItem(next, true);
        if (scroller != null) {
            scroller.factor = 1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            stopByTouch = true;
            handler.removeCallbacks(scrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stopByTouch) {
            stopByTouch = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoFixHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * Scroller whose durations are multiplied by factor.
     */
    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
