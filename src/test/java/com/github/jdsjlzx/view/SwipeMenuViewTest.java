/*
 * Lays out a cart list of two items inside LRecyclerView, swipes the second row left and expects
 * it to scroll open by exactly the width of its delete and favorite buttons. A click on delete
 * must hand that row's item to the listener. A tap on the content must then close the row without
 * starting any activity. swipe builds the touch sequence on the list, and idle runs the main
 * looper for app time in between.
 */
package com.github.jdsjlzx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.cart.adapter.CartAdapter;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.mine.model.ProductEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuViewTest {

    /** A cart row swiped left shows its delete button; a tap on the row's content closes it again. */
    @Test
    public void swipeMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<CartItemEntity> deleted = new ArrayList<>();
        CartAdapter cart = new CartAdapter(activity, null);
        cart.setOnDelListener(new CartAdapter.onSwipeListener() {
            @Override
            public void onDel(CartItemEntity obj) {
                deleted.add(obj);
            }

            @Override
            public void onAddFavorite(CartItemEntity obj) {
            }
        });
        List<CartItemEntity> items = new ArrayList<>();
        // productSkuId 0 or 1 tells which item a delete reports.
        for (int i = 0; i < 2; i++) {
            CartItemEntity item = new CartItemEntity();
            item.product = new ProductEntity();
            item.product.name = "item " + i;
            item.productSkuId = i;
            items.add(item);
        }
        cart.setDataItem(items);
        LRecyclerView list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LRecyclerViewAdapter(activity, cart));
        activity.setContentView(list);
        idle(100);

        // Position 0 is the refresh header, so position 2 is the second item, productSkuId 1.
        SwipeMenuView row = (SwipeMenuView) list.getLayoutManager().findViewByPosition(2);
        View delete = row.findViewById(R.id.btn_adapter_item_cart_item_add_delete);
        // The row is expected to open exactly this far, the two buttons side by side.
        int menuWidth = delete.getWidth() + row.findViewById(R.id.btn_adapter_item_cart_item_add_favorite).getWidth();
        assertTrue(menuWidth > 0);
        // Starts 20 px from the row's right edge and moves left to x 20.
        swipe(list, row, row.getWidth() - 20, 20);
        assertEquals(menuWidth, row.getScrollX());

        delete.performClick();
        assertEquals(1, deleted.size());
        // Confirms the delete came from the swiped row, not the first one.
        assertEquals(1, deleted.get(0).productSkuId);

        // Equal start and end x, so the row sees a tap rather than a drag.
        swipe(list, row, 40, 40); // a tap on the content
        assertEquals(0, row.getScrollX());
        // A tap that only closes the open menu must not also open a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void swipe(View list, View row, int fromX, int toX) {
        // The row's vertical centre in the list's coordinates, since getTop is relative to the
        // list.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves 10 ms apart with x interpolated in float; from 700 to 20 the first move lands
        // at 700 - 680 * 1 / 10 = 632.
        for (int i = 1; i <= 10; i++) {
            idle(10);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        // Gives the row's open or close movement time to finish before the caller checks
        // getScrollX.
        idle(500);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
