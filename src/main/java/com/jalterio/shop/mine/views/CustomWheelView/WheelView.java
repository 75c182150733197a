/*
 * Draws its rows itself in onDraw rather than as children. Views from the adapter are measured,
 * laid out and painted at an offset, and one view is cached per drawing slot. Touch moves and
 * Scroller animations both go through doScroll, which changes scrollingOffset and steps
 * currentItem when the offset passes half a row. computeScroll then snaps any leftover offset back
 * to zero with a short animation.
 */
package com.jalterio.shop.mine.views.CustomWheelView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.jalterio.shop.mine.views.CustomWheelView.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows visibleItems rows from its adapter with the current item in the
 * middle between two lines; dragging or flinging moves the current item and every change is
 * reported to the changing listeners as onChanged(wheel, old, new). A cyclic wheel wraps from the
 * last item to the first.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * This is the length, in milliseconds, of the snap and tap-to-row animations.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    /**
     * 0 means not yet measured. getItemHeight fills it in and the data observer resets it.
     */
    private int itemHeight = 0;
    /**
     * Pixel offset of the rows from their rest position; positive moves them down.
     */
    private int scrollingOffset = 0;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * Parent handed to the adapter when it builds item views. It is never attached.
     */
    private LinearLayout itemsParent;
    /**
     * There is one view per drawing slot, indexed from the top row, and each is handed back to the
     * adapter as the view to reuse.
     */
    private List<View> cachedViews = new ArrayList<>();

    private Scroller scroller;
    /**
     * This is the Scroller position already passed to doScroll. It lets computeScroll turn
     * positions into deltas.
     */
    private int lastScrollY;
    /**
     * True while a snap started by justify or a tap is running. computeScroll then checks the
     * offset again when it ends.
     */
    private boolean justifying = false;
    /**
     * Not null only while a finger is down, between ACTION_DOWN and the end of the gesture.
     * computeScroll uses this to avoid snapping during a drag.
     */
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    /**
     * This is where the gesture began, used to tell a tap from a drag. lastTouchY is the last
     * point already applied.
     */
    private float downY;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private Paint linePaint;
    private Paint shadePaint;

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Changed data can have a different first item, so the height is measured again on the
            // next layout.
            itemHeight = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent is never attached, and only gives adapter views layout params.
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The lines are 2dp thick whatever the screen density.
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint = new Paint();
        shadePaint.setColor(Color.parseColor("#AAFFFFFF"));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            // The observer is moved from the old adapter to the new one, so only the shown adapter
            // triggers re-layouts.
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Cached views came from the old adapter, so they are dropped. The offset resets so the
        // new current item sits centred.
        cachedViews.clear();
        itemHeight = 0;
        scrollingOffset = 0;
        int count = getItemsCount();
        // currentItem is pulled back onto the last item of a shorter adapter. With no items it
        // becomes 0 without telling listeners.
        if (currentItem >= count) {
            int old = currentItem;
            currentItem = Math.max(count - 1, 0);
            if (count > 0) {
                notifyChangingListeners(old, currentItem);
            }
        }
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index at once. An index outside the adapter wraps on a cyclic wheel and is ignored
     * otherwise. Listeners hear of it only when the item really changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wrapping handles both signs. With 10 items, 12 becomes 2 and -1 becomes 9.
            index = ((index % count) + count) % count;
        }
        // Any part-scrolled offset is dropped so the new item sits exactly in the middle.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // The loop walks a copy, so a listener can add listeners from inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // The height comes from the first item, or from the empty item when there are no items,
        // measured with no limits.
        View probe = null;
        if (viewAdapter != null) {
            probe = getItemsCount() > 0 ? viewAdapter.getItem(0, null, itemsParent)
                    : viewAdapter.getEmptyItem(null, itemsParent);
        }
        if (probe != null) {
            probe.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = probe.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            // If nothing measurable is found, rows default to 40dp, which is 80px at density 2.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With 80px rows, 5 visible and no padding, this is 400. An AT_MOST limit of 300 gives
        // 300, and EXACTLY always wins.
        int wanted = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(wanted, heightSize);
        } else {
            height = wanted;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unconstrained width falls back to 100dp.
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int width = getWidth();
        // With height 400 and 80px rows, the middle row's top is 160.
        int centerTop = (getHeight() - height) / 2;
        // For 5 visible rows, half is 3, so rows -3 to 3 are drawn. The extra row on each side
        // fills the gap while the wheel is moving.
        int half = visibleItems / 2 + 1;
        int count = getItemsCount();
        int slot = 0;
        for (int k = -half; k <= half; k++, slot++) {
            int top = centerTop + k * height + scrollingOffset;
            // Rows lying wholly outside the view are skipped, but their slot number still
            // advances.
            if (top + height < 0 || top > getHeight()) {
                continue;
            }
            View itemView = getItemViewFor(currentItem + k, count, slot);
            if (itemView == null) {
                continue;
            }
            // Every row is sized to the wheel's width and to the fixed row height, whatever its
            // own measurement.
            itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            itemView.layout(0, 0, width, height);
            canvas.save();
            canvas.translate(0, top);
            itemView.draw(canvas);
            canvas.restore();
        }
        // Rows away from the middle are washed out, and the middle row is framed by two lines.
        canvas.drawRect(0, 0, width, centerTop, shadePaint);
        canvas.drawRect(0, centerTop + height, width, getHeight(), shadePaint);
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, width, centerTop + height, linePaint);
    }

    private View getItemViewFor(int index, int count, int slot) {
        if (viewAdapter == null) {
            return null;
        }
        // The cache grows with nulls up to the slot, so a first use passes null and the adapter
        // creates a view.
        while (cachedViews.size() <= slot) {
            cachedViews.add(null);
        }
        View cached = cachedViews.get(slot);
        View view;
        if (count == 0) {
            view = viewAdapter.getEmptyItem(cached, itemsParent);
        } else if (index >= 0 && index < count) {
            view = viewAdapter.getItem(index, cached, itemsParent);
        } else if (isCyclic) {
            // On a cyclic wheel an index past either end wraps. With 10 items, -1 shows item 9 and
            // 10 shows item 0.
            view = viewAdapter.getItem(((index % count) + count) % count, cached, itemsParent);
        } else {
            // On a non-cyclic wheel, places before the first or after the last item show the empty
            // item.
            view = viewAdapter.getEmptyItem(cached, itemsParent);
        }
        cachedViews.set(slot, view);
        return view;
    }

    /**
     * Moves the rows by delta pixels, stepping the current item each time the offset passes half a
     * row. A non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int height = getItemHeight();
        int newItem = currentItem;
        // The data observer does not move currentItem, so after the data shrinks it can point past
        // the end. Stepping starts from the last item instead.
        if (newItem >= count) {
            newItem = count - 1;
        }
        int offset = scrollingOffset + delta;
        // A positive offset moves the rows down, which shows earlier items. With 80px rows, offset
        // 0 plus delta 50 gives 50, which is more than 40, so the item goes back by one and the
        // offset becomes -30.
        while (offset > height / 2) {
            if (newItem > 0 || isCyclic) {
                newItem = newItem > 0 ? newItem - 1 : count - 1;
                offset -= height;
            } else {
                // At the first item of a non-cyclic wheel, the rows stop half a row past their
                // rest position.
                offset = Math.min(offset, height / 2);
                break;
            }
        }
        while (offset < -height / 2) {
            if (newItem < count - 1 || isCyclic) {
                // On a cyclic wheel, stepping past the last item wraps to 0.
                newItem = newItem < count - 1 ? newItem + 1 : 0;
                offset += height;
            } else {
                // At the last item of a non-cyclic wheel, the rows stop half a row before their
                // rest position.
                offset = Math.max(offset, -height / 2);
                break;
            }
        }
        scrollingOffset = offset;
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private void startScroll(int distance) {
        scroller.forceFinished(true);
        // The Scroller runs from 0 to distance, and computeScroll applies it as deltas from
        // lastScrollY.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void justify() {
        justifying = true;
        if (scrollingOffset != 0) {
            // Scrolling by minus the offset brings the rows back to rest. An offset of 30 animates
            // -30 in total.
            startScroll(-scrollingOffset);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because doScroll adds to the
            // current offset.
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                ViewCompat.postInvalidateOnAnimation(this);
                return;
            }
        }
        if (justifying) {
            if (scroller.isFinished()) {
                justifying = false;
                // A snap can leave a rounding remainder, or end on a new item with some offset
                // left. Up to 1px is zeroed; more starts another snap.
                if (Math.abs(scrollingOffset) <= 1) {
                    scrollingOffset = 0;
                    invalidate();
                } else {
                    justify();
                }
            }
        } else if (scrollingOffset != 0 && scroller.isFinished() && velocityTracker == null) {
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            // Events are consumed even when disabled or without an adapter, so they do not pass to
            // views behind.
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap in progress.
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                downY = event.getY();
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking vertical drags away from the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Moves under 1px give 0, and lastTouchY is then left alone, so small moves add up
                // until they reach a whole pixel.
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    lastTouchY = event.getY();
                    doScroll(delta);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap on a row above or below the middle scrolls that row into the middle.
                    int height = getItemHeight();
                    int centerTop = (getHeight() - height) / 2;
                    // y is measured from the top of the middle row. With 80px rows, middle top 160
                    // and offset 0, a tap at 260 gives rows 1 and scrolls -80, one item on. A tap
                    // at 100 gives rows -1 and scrolls +80.
                    float y = event.getY() - centerTop - scrollingOffset;
                    int rows = (int) Math.floor(y / height);
                    if (rows != 0) {
                        justifying = true;
                        startScroll(-rows * height - scrollingOffset);
                    } else {
                        justify();
                    }
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    justifying = false;
                    lastScrollY = 0;
                    // The fling has no bounds here. doScroll stops a non-cyclic wheel at its ends,
                    // and computeScroll snaps once the fling ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                    ViewCompat.postInvalidateOnAnimation(this);
                } else {
                    justify();
                }
                // The tracker is released here, so computeScroll sees no finger down and may snap.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back at once instead of waiting for a fling.
                justify();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
