/*
 * Drives PayOnlineActivity and PayResultActivity for a deal placed in setUp, opened with the
 * extras the order confirmation sends. Unshadowed, Alipay's PayTask answers not paid here. payDeal
 * therefore follows the failure path through the result screen to the still-unpaid detail, while
 * the PaidPayTask shadow, applied to one test, makes it answer paid. Other tests cover the WeChat
 * branch, the countdown that disables paying, and how PayResult reads Alipay's answer string.
 */
package com.jalterio.shop.order.ui;

import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.alipay.sdk.app.PayTask;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.pay.alipay.PayResult;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PayOnlineActivityTest {

    private ShopServer server;
    /**
     * The deal placed before each test; its dealId and dealCode go into every pay intent.
     */
    private ConfirmOrderListResultEntity deal;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        Store.User user = OrderTestSupport.login(server);
        OrderTestSupport.addAddress(user, 1, "小本", true);
        deal = OrderTestSupport.placeOrder(1, 1001, 1, 1004, 1);   // 59.9 + 10 postage, 168.0
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent the order confirmation sends. */
    static Intent payIntent(ConfirmOrderListResultEntity deal) {
        return new Intent().putExtra("data_for_pay_online_deal_id", deal.dealId)
                .putExtra("data_for_pay_online_deal_code", deal.dealCode);
    }

    /** Amount and countdown; Alipay answers unpaid, the result says so, and the order is still unpaid. */
    @Test
    public void payDeal() {
        PayOnlineActivity activity = Robolectric.buildActivity(PayOnlineActivity.class, payIntent(deal)).setup().get();
        // 237.90 is the whole deal: 59.9 plus 10 postage plus 168.0.
        ShopTestServer.await(() -> activity.price_TV.getText().toString().contains("237.90"));
        // The minute digits sit in two views, tens and units. Joined they read 14, since less than
        // the full 15 minutes remain for the deal placed just before.
        ShopTestServer.await(() -> "14".equals(String.join("", texts(activity.cd_PCDV, R.id.tv_pay_online_count_down_minute_ten))
                + String.join("", texts(activity.cd_PCDV, R.id.tv_pay_online_count_down_minute_num))));
        assertTrue(activity.alipay_RB.isChecked());

        // Alipay is preselected and answers not paid. The result is a failure toast,
        // PayResultActivity started with is_success false, and the pay screen finishing.
        tap(activity.confirm_TV);
        ShopTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("data_for_pay_result_is_success", true));
        assertTrue(activity.isFinishing());

        PayResultActivity resultActivity = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("支付失败", resultActivity.tips_TV.getText().toString());
        assertEquals("点击查看订单详情", resultActivity.orderNo_TV.getText().toString());
        // On failure the result card links to the order detail instead of showing an order number.
        tap(resultActivity.findViewById(R.id.ll_pay_result_content));
        Intent detail = shadowOf(resultActivity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail still shows the deal as unpaid, with countdown, cancel and pay-now, so a
        // failed payment leaves the deal open to pay.
        OrderDetailActivity detailActivity = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        ShopTestServer.await(() -> texts(detailActivity.content_RV, R.id.tv_adapter_item_order_detail_header_status_tips)
                .contains("待付款"));
        assertEquals(View.VISIBLE, detailActivity.findViewById(R.id.ocdtv_adapter_item_order_detail_header_count_down).getVisibility());
        assertEquals("取消订单", detailActivity.leftBtn_TV.getText().toString());
        assertEquals("立即支付", detailActivity.rightBtn_TV.getText().toString());
    }

    /** WeChat is not installed here: a toast, and the screen stays. */
    @Test
    public void wechatNotInstalled() {
        PayOnlineActivity activity = Robolectric.buildActivity(PayOnlineActivity.class, payIntent(deal)).setup().get();
        ShopTestServer.await(() -> activity.price_TV.getText().toString().contains("237.90"));
        // Tapping the WeChat row moves the check from Alipay to WeChat.
        tap(activity.findViewById(R.id.rl_pay_online_weichat_item));
        assertTrue(activity.wechat_RB.isChecked());
        assertFalse(activity.alipay_RB.isChecked());
        tap(activity.confirm_TV);
        // With WeChat absent the toast comes at once, nothing is started, and the screen stays.
        assertEquals("未安装微信或微信版本过低", OrderTestSupport.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Alipay's answer: 9000 paid, 8000 still being confirmed, anything else not paid. */
    @Test
    public void payResultStatus() {
        // PayResult reads semicolon-separated key={value} pairs, taking the status and the result
        // from inside the braces.
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("ok", new PayResult("resultStatus={9000};memo={};result={ok}").getResult());
        assertEquals("8000", new PayResult("resultStatus={8000};memo={处理中};result={}").getResultStatus());
        // The unshadowed PayTask's answer parses to 4000, the not-paid outcome that payDeal goes
        // through; an empty string yields a null status.
        assertEquals("4000", new PayResult(new PayTask(null).pay("", true)).getResultStatus());
        assertNull(new PayResult("").getResultStatus());
    }

    /** When the 15 minutes run out on the screen, paying is disabled. */
    @Test
    public void countdownEndDisablesPay() {
        // The deal placed in setUp is last in the store. Setting its createTime to COUNT_DOWN_TIME
        // minus 2 seconds ago leaves about 2 seconds, so the button starts enabled and the await
        // then sees it disabled.
        server.store.deals.get(server.store.deals.size() - 1).createTime =
                System.currentTimeMillis() - PayOnlineActivity.COUNT_DOWN_TIME + 2000;
        PayOnlineActivity activity = Robolectric.buildActivity(PayOnlineActivity.class, payIntent(deal)).setup().get();
        ShopTestServer.await(() -> activity.price_TV.getText().toString().contains("237.90"));
        assertTrue(activity.confirm_TV.isEnabled());
        ShopTestServer.await(() -> !activity.confirm_TV.isEnabled());
    }

    /** Test only: an Alipay that answers paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean isShowPayLoading) {
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /** A paid answer leads to the success screen, which tells the order lists. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAnswerShowsSuccess() {
        PayOnlineActivity activity = Robolectric.buildActivity(PayOnlineActivity.class, payIntent(deal)).setup().get();
        ShopTestServer.await(() -> activity.price_TV.getText().toString().contains("237.90"));
        tap(activity.confirm_TV);
        ShopTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("data_for_pay_result_is_success", false));

        List<String> heard = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        // The receiver is registered before PayResultActivity is built, so a broadcast sent while
        // that screen sets up is heard. Exactly one action_pay_success is expected, and then the
        // receiver is removed.
        LocalBroadcasts.registerLocalReceiver(receiver, "action_pay_success");
        PayResultActivity resultActivity = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("支付成功", resultActivity.tips_TV.getText().toString());
        // On success the result shows the deal code rather than the link to the details.
        assertEquals("订单号：" + deal.dealCode, resultActivity.orderNo_TV.getText().toString());
        ShopTestServer.await(() -> heard.size() == 1);
        LocalBroadcasts.unregisterLocalReceiver(receiver);
    }
}
