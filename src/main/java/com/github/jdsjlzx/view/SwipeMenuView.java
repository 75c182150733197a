/*
 * The row's horizontal scroll offset alone opens and closes the menu: onMeasure sums the visible
 * menu widths into menuWidth, which bounds the drag in onTouchEvent and sets the half-way
 * threshold on release. A down event first closes whichever row the static openRow points to;
 * onInterceptTouchEvent then takes the gesture from child views once it becomes a horizontal
 * swipe. Opening records this row in openRow, and every close clears that record only if it points
 * here. Settling animates scrollX with a ValueAnimator, while quickClose snaps back at once for
 * rebinding and detaching.
 */
package com.github.jdsjlzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * List row with a swipe menu. The first child is the content and fills the row; the other children
 * are the menu buttons, laid out beside it at the content's height. A horizontal swipe reveals them;
 * released past half of the menu the row stays open, otherwise it closes. Only one row is open at a
 * time: a touch on another row closes it.
 */
public class SwipeMenuView extends ViewGroup {
    /**
     * Length in milliseconds of the open and close animations.
     */
    private static final int SETTLE_DURATION = 200;

    /** The row whose menu is open or opening. */
    private static WeakReference<SwipeMenuView> openRow;

    /** iOS style: the touch that closes another row's menu does nothing else. */
    private boolean ios = true;
    /** True: the menu sits right of the content and opens by swiping left. */
    private boolean leftSwipe = true;
    /**
     * How far in pixels the finger must move sideways before the gesture counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Sum of the visible menu widths from the last measure; 0 means the row cannot be swiped.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * Previous x of the drag, so each move scrolls by the step since the last event.
     */
    private float lastX;
    private boolean dragging;
    /** The current gesture only closed another row (iOS style) and is swallowed. */
    private boolean swallowing;
    /**
     * The running settle animation; a new drag or a new settle cancels it first.
     */
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The adapter configures the row on each bind, so this also closes the menu at once: a rebound
     * row never shows its menu open for another item.
     */
    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        quickClose();
        return this;
    }

    /** See setIos about the menu closing. */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        quickClose();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content's height becomes the row's height and the exact height of each menu, e.g.
        // menus measuring 80 and 100 wide give menuWidth 180.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // Only the content counts toward the width, so the menus lie outside the row's bounds and
        // appear only through scrolling.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getChildAt(0);
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // With leftSwipe, content 300 wide, no padding and menus 80 and 100, the menus sit at 300
        // to 380 and 380 to 480; otherwise they stack leftward at -80 to 0 and -180 to -80.
        int x = leftSwipe ? left + content.getMeasuredWidth() : left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int w = menu.getMeasuredWidth();
            if (leftSwipe) {
                menu.layout(x, top, x + w, top + menu.getMeasuredHeight());
                x += w;
            } else {
                menu.layout(x - w, top, x, top + menu.getMeasuredHeight());
                x -= w;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each down resets the gesture state; when another row is open it starts closing, and in
        // iOS style this whole gesture is then swallowed until the next down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swallowing = false;
            dragging = false;
            downX = lastX = ev.getX();
            downY = ev.getY();
            SwipeMenuView open = openRow != null ? openRow.get() : null;
            if (open != null && open != this) {
                open.smoothClose();
                swallowing = ios;
            }
        }
        if (swallowing) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Claiming a horizontal swipe sends the child a cancel and routes the rest of the
                // gesture to onTouchEvent.
                if (isHorizontalSwipe(ev)) {
                    startDrag(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row only closes the menu.
                if (isOpen() && isOnContent(ev)) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The swipe check is repeated here for gestures no child took, which come straight
                // to onTouchEvent without the intercept starting a drag.
                if (!dragging) {
                    if (!isHorizontalSwipe(ev)) {
                        break;
                    }
                    startDrag(ev);
                }
                // A finger moving left raises scrollX and reveals a right-hand menu, e.g.
                // menuWidth 180, scrollX 150 and a 50 px move give 200, clamped to 180.
                int scrollX = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(leftSwipe ? clamp(scrollX, 0, menuWidth) : clamp(scrollX, -menuWidth, 0), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Half the menu width sets the threshold, e.g. 180 opens the row only when
                    // more than 90 is showing.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (isOpen() && isOnContent(ev)) {
                    smoothClose();
                }
                break;
        }
        // Taking every event keeps the rest of the gesture coming to this row.
        return true;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Requiring more sideways than vertical movement leaves mostly vertical gestures to the
        // list.
        return menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        cancelAnimation();
        if (getParent() != null) {
            // Stops the list from taking the gesture back for vertical scrolling while the row is
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean isOpen() {
        // A partly dragged or still animating row counts as open too.
        return getScrollX() != 0;
    }

    private boolean isOnContent(MotionEvent ev) {
        int shown = Math.abs(getScrollX());
        // Event x does not include the scroll, so with leftSwipe, width 300 and 180 showing, the
        // content covers x below 120.
        return leftSwipe ? ev.getX() < getWidth() - shown : ev.getX() > shown;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void smoothOpen() {
        // The row is recorded as soon as it starts opening, so a touch on another row can close it
        // mid-animation.
        openRow = new WeakReference<>(this);
        smoothScrollTo(leftSwipe ? menuWidth : -menuWidth);
    }

    private void smoothClose() {
        clearOpenRow();
        smoothScrollTo(0);
    }

    private void quickClose() {
        cancelAnimation();
        clearOpenRow();
        scrollTo(0, 0);
    }

    private void clearOpenRow() {
        // Closing only clears the record when it points here, so another row's open state is kept.
        if (openRow != null && openRow.get() == this) {
            openRow = null;
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void smoothScrollTo(int x) {
        cancelAnimation();
        if (getScrollX() == x) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row taken off the screen snaps shut and gives up its open record, so it never comes
        // back open.
        quickClose();
        super.onDetachedFromWindow();
    }
}
