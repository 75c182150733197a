/*
 * Robolectric tests that drive LRecyclerView through a scripted paging screen and synthetic finger
 * drags. PagedScreen is both the data source and the scroll listener: onRefresh reloads page 1,
 * onBottom appends the next page, and every load calls refreshComplete and then setNoMore when the
 * page came up short. The tests check the screen's counters and the wrapping adapter's positions
 * after each drag. drag and settle advance the paused main looper's clock so that posted and
 * delayed work has run before anything is asserted.
 */
package com.github.jdsjlzx.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {

    /** Rows of one line of text, 100 px high. */
    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Tests edit this list directly and then call a notify method themselves.
         */
        final List<String> rows = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // A fixed 100 px row height keeps the number of rows on screen, and so how far a drag
            // reaches, the same on every run.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** A list screen as the app writes them: 10 rows a page, 25 rows in all. */
    static class PagedScreen implements LRecyclerView.LScrollListener {
        final LRecyclerView list;
        final RowAdapter rows = new RowAdapter();
        int refreshes;
        int bottoms;
        /**
         * Last page loaded; onBottom asks for the one after it.
         */
        int pageNo;

        PagedScreen(Activity activity) {
            list = new LRecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            // The wrapper adds the refresh header and footer positions around the inner rows.
            list.setAdapter(new LRecyclerViewAdapter(activity, rows));
            list.setLScrollListener(this);
            activity.setContentView(list);
        }

        void load(int page) {
            pageNo = page;
            if (page == 1) {
                rows.rows.clear();
            }
            // Page 1 adds rows 0 to 9; page 3 stops at min(30, 25) = 25, adding only rows 20 to
            // 24.
            for (int i = (page - 1) * 10; i < Math.min(page * 10, 25); i++) {
                rows.rows.add("row " + i);
            }
            rows.notifyDataSetChanged();
            // Called after every load, appends as well as refreshes, so the list leaves its
            // loading state either way.
            list.refreshComplete();
            // No-more is set only by a short page: page 2 gives 20 < 20, false; page 3 gives 25 <
            // 30, true.
            if (rows.rows.size() < page * 10) {
                list.setNoMore(true);
            }
        }

        @Override
        public void onRefresh() {
            refreshes++;
            load(1);
        }

        @Override
        public void onBottom() {
            bottoms++;
            load(pageNo + 1);
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /** Pull down refreshes, the end of the list loads the next page, the last page ends with "no more". */
    @Test
    public void pagedList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedScreen screen = new PagedScreen(activity);
        // The forced refresh reaches onRefresh, which loads page 1 with 10 rows.
        screen.list.forceToRefresh();
        settle();
        assertEquals(1, screen.refreshes);
        assertEquals(10, screen.rows.getItemCount());

        // A downward pull from y 100 to 900 must trigger a second refresh through the header.
        drag(screen.list, 100, 900);
        assertEquals(2, screen.refreshes);

        // Five upward drags are more than the list needs; exactly two onBottom calls are expected
        // (pages 2 and 3), since the short third page sets no-more.
        for (int i = 0; i < 5; i++) {
            drag(screen.list, 900, 100);
        }
        assertEquals(2, screen.bottoms);
        assertEquals(25, screen.rows.getItemCount());
        View footer = ((LRecyclerViewAdapter) screen.list.getAdapter()).getFooterView();
        assertTrue(footer instanceof LoadingFooter && footer.isShown());
        // The footer's first child holds the end-state text shown once no-more is set.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) footer).getChildAt(0)).getText().toString());

        // With no-more set, another drag to the end must not reach onBottom.
        drag(screen.list, 900, 100);
        assertEquals(2, screen.bottoms);
    }

    /** Row 0 is the refresh header, then the items, then footers; the inner adapter's changes arrive shifted. */
    @Test
    public void adapterPositionsWithHeaderAndFooters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedScreen screen = new PagedScreen(activity);
        // Two spans, so the test can check that header and footer take the full width.
        screen.list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Replaces the wrapper made in PagedScreen's constructor.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(activity, screen.rows);
        screen.list.setAdapter(adapter);
        screen.rows.rows.addAll(Arrays.asList("a", "b", "c"));
        screen.rows.notifyDataSetChanged();
        screen.list.setNoMore(true);
        settle();
        // Refresh header, three items and the no-more footer.
        assertEquals(1 + 3 + 1, adapter.getItemCount());
        assertTrue(screen.list.getLayoutManager().findViewByPosition(0) instanceof RefreshHeader);
        assertEquals("a", ((TextView) screen.list.getLayoutManager().findViewByPosition(1)).getText().toString());
        assertTrue(screen.list.getLayoutManager().findViewByPosition(4) instanceof LoadingFooter);
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) screen.list.getLayoutManager()).getSpanSizeLookup();
        // Header at 0 and footer at 4 span both columns; item "a" at 1 takes one.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(2, spans.getSpanSize(4));

        // Records each insert's start as seen on the outer adapter.
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        screen.rows.rows.add(1, "a2");
        screen.rows.notifyItemInserted(1);
        // The inner insert at 1 arrives at 2 because the header holds position 0.
        assertEquals(Arrays.asList(2), inserted);
        settle();
        assertEquals("a2", ((TextView) screen.list.getLayoutManager().findViewByPosition(2)).getText().toString());

        // on a plain RecyclerView there is no refresh header
        RecyclerView plain = new RecyclerView(activity);
        plain.setLayoutManager(new LinearLayoutManager(activity));
        RowAdapter rows = new RowAdapter();
        rows.rows.add("only");
        plain.setAdapter(new LRecyclerViewAdapter(activity, rows));
        activity.setContentView(plain);
        settle();
        // The count equals the inner item count, 1, so here the wrapper adds no footer either.
        assertEquals(1, plain.getAdapter().getItemCount());
        assertEquals("only", ((TextView) plain.getLayoutManager().findViewByPosition(0)).getText().toString());
    }

    /** "No more" (set by the screen or by the footer helper) stops onBottom until refreshComplete. */
    @Test
    public void noMoreStopsOnBottomUntilRefreshComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedScreen screen = new PagedScreen(activity);
        for (int i = 0; i < 5; i++) {
            screen.rows.rows.add("short page " + i);
        }
        screen.rows.notifyDataSetChanged();
        // a page shorter than the page size shows no footer
        RecyclerViewStateUtils.setFooterViewState(activity, screen.list, 10, LoadingFooter.State.TheEnd, null);
        // Five rows are fewer than the page size of 10, so the helper adds no footer.
        assertEquals(0, ((LRecyclerViewAdapter) screen.list.getAdapter()).getFooterViewsCount());

        // Loads 20 rows; neither page is short, so no-more stays off.
        screen.load(1);
        screen.load(2);
        // With 20 rows at a page size of 10, the helper now shows the end footer and sets the
        // no-more state.
        RecyclerViewStateUtils.setFooterViewState(activity, screen.list, 10, LoadingFooter.State.TheEnd, null);
        settle();
        View footer = ((LRecyclerViewAdapter) screen.list.getAdapter()).getFooterView();
        assertTrue(footer.isShown());
        drag(screen.list, 900, 100);
        drag(screen.list, 900, 100);
        // Both drags reach the end, yet no-more keeps onBottom from being called.
        assertEquals(0, screen.bottoms);

        // refreshComplete clears no-more and hides the footer.
        screen.list.refreshComplete();
        settle();
        assertFalse(footer.isShown());
        drag(screen.list, 900, 100);
        assertEquals(1, screen.bottoms);
        // The single onBottom loads page 3, bringing the list to 25 rows.
        assertEquals(25, screen.rows.getItemCount());
    }

    /** A finger drag from y to y2 in small steps, then the list is left to come to rest. */
    static void drag(View view, int y, int y2) {
        // Down at y, twenty moves 10 ms apart, a 200 ms hold, then up at y2. For y = 900 and y2 =
        // 100, the first move lands at 900 - 800 * 1 / 20 = 860.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    100, y + (y2 - y) * i / steps, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                100, y2, 0));
        settle();
    }

    static void settle() {
        // Moves the main looper's clock 3 s ahead, running everything posted within that span,
        // delayed work included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
