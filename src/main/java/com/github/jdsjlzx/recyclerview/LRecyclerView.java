package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.view.LoadingFooter;

/**
 * RecyclerView with pull-to-refresh and load-more. Pulling down at the top shows the refresh
 * header (needs an LRecyclerViewAdapter) and releasing far enough calls onRefresh; coming to rest
 * at the end of the list calls onBottom unless setNoMore(true) was set.
 */
public class LRecyclerView extends RecyclerView {
    /** The header follows the finger at a third of its speed. */
    private static final float DRAG_RATE = 3;

    private final RefreshHeader refreshHeader;
    private LScrollListener lScrollListener;
    private boolean noMore;
    /** "No more" footer added here when the adapter's first footer is not a LoadingFooter. */
    private LoadingFooter endFooter;
    private float lastY = -1;
    /** Direction of the last reported scroll: 1 up, -1 down, 0 none yet. */
    private int scrollDirection;
    private int scrolledXDistance;
    private int scrolledYDistance;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
    }

    public void setLScrollListener(LScrollListener listener) {
        lScrollListener = listener;
    }

    /**
     * An LRecyclerViewAdapter gets the refresh header as its first row; any other adapter is shown
     * without pull-to-refresh.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(refreshHeader);
        }
        endFooter = null;
        super.setAdapter(adapter);
    }

    /** Ends a refresh (header folds away) and lets onBottom fire again. */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    /**
     * While true, onBottom is not called and the list ends with a "no more" footer; false hides
     * that footer again.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (!(getAdapter() instanceof LRecyclerViewAdapter)) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) getAdapter();
        View footer = adapter.getFooterView();
        if (footer instanceof LoadingFooter) {
            ((LoadingFooter) footer).setState(noMore ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
        } else if (endFooter != null) {
            endFooter.setState(noMore ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
        } else if (noMore) {
            endFooter = new LoadingFooter(getContext());
            endFooter.setState(LoadingFooter.State.TheEnd);
            adapter.addFooterView(endFooter);
        }
    }

    /** Shows the header refreshing and calls onRefresh; does nothing without a listener. */
    public void forceToRefresh() {
        if (lScrollListener == null) {
            return;
        }
        refreshHeader.startRefreshing();
        lScrollListener.onRefresh();
    }

    /** Folds the refresh header at once, without the "done" step. */
    public void closeArrow() {
        refreshHeader.close();
    }

    /** Seen here, as a child row may take the down event before onTouchEvent. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (lScrollListener != null && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is being pulled, the list itself does not move.
                    if (refreshHeader.getVisibleHeight() > 0
                            && refreshHeader.getState() <= RefreshHeader.STATE_RELEASE_TO_REFRESH) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (lScrollListener != null && isOnTop() && refreshHeader.releaseAction()) {
                    lScrollListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The header row is in the list at its top edge. (A folded header has no height, so the list's
     * own canScrollVertically(-1) looks past it and always answers true.)
     */
    private boolean isOnTop() {
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= 0;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (lScrollListener == null) {
            return;
        }
        // Up and down are reported once each time the direction turns.
        if (dy > 0 && scrollDirection != 1) {
            scrollDirection = 1;
            lScrollListener.onScrollUp();
        } else if (dy < 0 && scrollDirection != -1) {
            scrollDirection = -1;
            lScrollListener.onScrollDown();
        }
        scrolledXDistance = Math.max(0, scrolledXDistance + dx);
        scrolledYDistance = Math.max(0, scrolledYDistance + dy);
        lScrollListener.onScrolled(scrolledXDistance, scrolledYDistance);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (lScrollListener == null) {
            return;
        }
        lScrollListener.onScrollStateChanged(this, state);
        if (state != SCROLL_STATE_IDLE || noMore
                || refreshHeader.getState() == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int footers = getAdapter() instanceof LRecyclerViewAdapter
                ? ((LRecyclerViewAdapter) getAdapter()).getFooterViewsCount() : 0;
        // The last content row counts as the end: an empty footer may never be laid out.
        if (findLastVisibleItemPosition(layoutManager) >= layoutManager.getItemCount() - 1 - footers) {
            lScrollListener.onBottom();
        }
    }

    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }

    public interface LScrollListener {
        /** Pull-to-refresh released, or forceToRefresh. */
        void onRefresh();

        /** The content started moving up (finger going up). */
        void onScrollUp();

        /** The content started moving down. */
        void onScrollDown();

        /** The list came to rest at its end. */
        void onBottom();

        /** Distances scrolled since the list was shown, never below 0. */
        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
