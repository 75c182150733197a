/*
 * Checks, status code by status code, the caption and the visible action buttons that OrderUtils
 * puts on plain TextViews, both for a list card and for the detail. shown builds an order with the
 * given status and hands four fresh text views to showStatusTips and showOperationButtons. It then
 * renders the caption, followed by the texts of the visible buttons in start, left, right order.
 * buttonsByStatus compares these strings for each code, including one code that yields neither a
 * caption nor any buttons.
 */
package com.jalterio.shop.order.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.order.model.OrderItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderUtilsTest {

    /** "status text: buttons" as a list card (or the detail) shows them. */
    private static String shown(Activity activity, int status, boolean isForDetail) {
        OrderItemEntity order = new OrderItemEntity();
        order.status = status;
        TextView tips = new TextView(activity);
        TextView start = new TextView(activity);
        TextView left = new TextView(activity);
        TextView right = new TextView(activity);
        OrderUtils.showStatusTips(tips, status);
        // The detail has no start button, so null is passed in its place.
        OrderUtils.showOperationButtons(activity, isForDetail ? null : start, left, right, order, null, isForDetail);
        List<String> buttons = new ArrayList<>();
        for (TextView button : new TextView[]{start, left, right}) {
            // On the detail the start view is skipped, because it was never handed to OrderUtils
            // and keeps its default visibility.
            if (button.getVisibility() == View.VISIBLE && (button != start || !isForDetail)) {
                buttons.add(button.getText().toString());
            }
        }
        // A blank caption with no visible buttons renders as ": []", which is what status 15
        // expects.
        return tips.getText() + ": " + buttons;
    }

    @Test
    public void buttonsByStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("待付款: [取消订单, 立即支付]", shown(activity, 1, false));
        assertEquals("支付完成: [取消订单, 更多乡味]", shown(activity, 2, false));
        assertEquals("取货中: [联系客服]", shown(activity, 10, false));
        assertEquals("取货中: [联系客服]", shown(activity, 11, false));
        assertEquals("待发货: [联系客服]", shown(activity, 12, false));
        assertEquals("待发货: [联系客服]", shown(activity, 13, false));
        assertEquals("待收货: [查看物流]", shown(activity, 14, false));
        assertEquals("待收货: [查看物流]", shown(activity, 3, false));
        assertEquals("交易完成: [联系客服, 删除订单, 再次购买]", shown(activity, 4, false));
        // The same status 4 as the detail shows it gives a different button set from the list
        // card.
        assertEquals("交易完成: [查看物流, 联系客服]", shown(activity, 4, true));
        assertEquals("已取消订单: [删除订单, 再次购买]", shown(activity, 5, false));
        assertEquals(": []", shown(activity, 15, false));
    }
}
