package com.jalterio.shop.mine.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row that swipes left to uncover an action area. The first child is the back layer (the delete
 * area), pinned to the right edge; the second child is the front layer (the row content), which is
 * dragged horizontally over it. Releasing past half of the back layer's width, or flinging left,
 * opens the row; otherwise it springs back closed. Taps on the uncovered back layer reach its own
 * click listener.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onClose(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartOpen(SwipeLayout layout);
    }

    private enum State {CLOSE, OPEN, DRAGGING}

    private ViewDragHelper dragHelper;
    private View backView;
    private View frontView;
    private int range;
    private State state = State.CLOSE;
    private OnSwipeListener onSwipeListener;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, callback);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("SwipeLayout needs a back view and a front view");
        }
        backView = getChildAt(0);
        frontView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        range = backView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        range = backView.getMeasuredWidth();
        int width = getMeasuredWidth();
        int frontLeft = state == State.OPEN ? -range : 0;
        if (state == State.DRAGGING) {
            frontLeft = frontView.getLeft();
        }
        frontView.layout(frontLeft, 0, frontLeft + width, frontView.getMeasuredHeight());
        // The front layer is the later child, so it is drawn over the back layer.
        backView.layout(width - range, 0, width, backView.getMeasuredHeight());
    }

    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frontView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-range, Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int frontLeft = frontView.getLeft();
            if (xvel < -200) {
                open();
            } else if (xvel > 200) {
                close();
            } else if (frontLeft < -range / 2) {
                open();
            } else {
                close();
            }
        }
    };

    private void dispatchSwipeEvent() {
        State last = state;
        int frontLeft = frontView.getLeft();
        if (frontLeft == 0) {
            state = State.CLOSE;
        } else if (frontLeft == -range) {
            state = State.OPEN;
        } else {
            state = State.DRAGGING;
        }
        if (onSwipeListener == null || last == state) {
            return;
        }
        if (state == State.CLOSE) {
            onSwipeListener.onClose(this);
        } else if (state == State.OPEN) {
            onSwipeListener.onOpen(this);
        } else if (last == State.CLOSE) {
            onSwipeListener.onStartOpen(this);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Slides the front layer back over the action area.
     */
    public void close() {
        if (frontView == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchSwipeEvent();
        }
    }

    /**
     * Slides the front layer left until the action area is fully shown.
     */
    public void open() {
        if (frontView == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(frontView, -range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchSwipeEvent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getRawX() - downX);
                float dy = Math.abs(event.getRawY() - downY);
                // A mostly horizontal move belongs to this row, not to the scrolling list.
                if (dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // A pointer index from an earlier gesture; the gesture is dropped.
        }
        return true;
    }
}
