/*
 * Lays out its first two children one above the other and moves between them by scrolling this
 * view vertically: scrollY 0 shows the first, scrollY equal to the height shows the second.
 * onInterceptTouchEvent and onTouchEvent share the down position and lastY, and both ask
 * shouldDrag whether to claim a move. Only a mostly vertical move out of the current page, in a
 * direction the touched content cannot scroll, is claimed. While dragging, scrollY follows the
 * finger; on release settle picks a page and starts the Scroller, which computeScroll steps frame
 * by frame. currentPage is the only state kept between gestures, and onLayout uses it to stay
 * aligned.
 */
package com.jalterio.shop.widget.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-size pages stacked vertically (its first two children). Pulling up at the end of the
 * first page slides to the second; pulling down at the top of the second slides back. A drag
 * shorter than 1/6 of the height springs back.
 */
public class VerticalSlide extends ViewGroup {

    private static final int PAGE_FIRST = 0;
    private static final int PAGE_SECOND = 1;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Changed only in settle, at the end of a drag. onLayout scrolls to currentPage * height
     * whenever no animation is running.
     */
    private int currentPage = PAGE_FIRST;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * True from the move shouldDrag accepts until the finger lifts. Returning it from
     * onInterceptTouchEvent takes the rest of the gesture away from the children.
     */
    private boolean dragging;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the size the parent offers in both AT_MOST and EXACTLY mode, so the
        // view fills what it is given. Every child is then measured at exactly that size.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Children beyond the second are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Skipped while a settle animation runs, so a layout pass mid-animation does not jump to
        // its end. Otherwise a size change keeps the page aligned: at height 1200 on page two,
        // scrollY becomes 1200.
        if (scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // A new gesture starts undragged, so children keep their events until a move
                // passes shouldDrag.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = shouldDrag(ev);
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // Returning true on down keeps the following events of the gesture coming here
                // when no child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached either after interception already set dragging, or when no child handled
                // the gesture, in which case the move is tested here.
                if (!dragging) {
                    dragging = shouldDrag(ev);
                }
                if (dragging) {
                    // Moving the finger down by 30 px lowers scrollY by 30, pulling the first page
                    // back into view. The clamp keeps the scroll between the two page positions.
                    int target = getScrollY() - (int) (ev.getY() - lastY);
                    scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing dragging lets the next gesture start fresh. A tap that never dragged
                // leaves the scroll where it is.
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A mostly vertical move out of the current page that the page's content cannot follow.
     */
    private boolean shouldDrag(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // dy is measured from the down point, so the slop applies to total travel. When dx and dy
        // are equal the move counts as horizontal.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        // Adding the scroll offset turns touch coordinates into the children's layout coordinates,
        // which canScroll expects. On page two, y gains the full height.
        float x = ev.getX() + getScrollX();
        float y = ev.getY() + getScrollY();
        if (currentPage == PAGE_FIRST) {
            // On page one only an upward finger move (dy < 0) counts, and only if nothing under
            // the finger can still scroll its content down (direction 1).
            return dy < 0 && !canScroll(getChildAt(0), 1, x, y);
        }
        return dy > 0 && !canScroll(getChildAt(1), -1, x, y);
    }

    /**
     * Whether the view under (x, y) (in v's parent's coordinates), or a view inside it, can still
     * scroll in direction (1 down, -1 up).
     */
    private boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE || x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y >= v.getBottom()) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Converts the point into the group's own child coordinates by removing its left and
            // top and adding its scroll.
            float cx = x - v.getLeft() + v.getScrollX();
            float cy = y - v.getTop() + v.getScrollY();
            // Children are checked from last to first. Any scrollable view anywhere under the
            // point makes the whole answer true.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void settle() {
        int height = getHeight();
        // At height 1200 the threshold is 200. From page one, a release at scrollY 250 moves to
        // page two, while a release at 150 springs back to 0.
        int threshold = height / 6;
        if (currentPage == PAGE_FIRST && getScrollY() > threshold) {
            currentPage = PAGE_SECOND;
        } else if (currentPage == PAGE_SECOND && height - getScrollY() > threshold) {
            currentPage = PAGE_FIRST;
        }
        int target = currentPage * height;
        // Animates from the current scroll to the chosen page over 300 ms. invalidate leads to a
        // draw, and drawing calls computeScroll.
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Requests another frame while the scroller still runs. The loop ends once
            // computeScrollOffset returns false.
            postInvalidate();
        }
    }
}
