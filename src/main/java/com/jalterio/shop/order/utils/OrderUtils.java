/*
 * Static helpers that build explicit Intents to open the order detail, order confirm, online
 * payment and refund screens, and that set up the action buttons and status label of an order row.
 * Overloads for each screen funnel into one full-argument method that fills defaults, such as
 * isDeal true or isForGroup false. The extra keys are plain strings that must match what the
 * target activities read. The status code from an IDealOrderModel decides which of up to three
 * buttons show, their text and the action code given to each OrderListButtonClickListener.
 * showStatusTips maps the same codes to a label, so header and buttons agree.
 */
package com.jalterio.shop.order.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.order.listeners.IDealOrderModel;
import com.jalterio.shop.order.listeners.OrderListButtonClickListener;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.presenter.IOrderPresenter;
import com.jalterio.shop.order.ui.OrderDetailActivity;
import com.jalterio.shop.order.ui.PayOnlineActivity;
import com.jalterio.shop.order.ui.RefundOrderDetailActivity;
import com.jalterio.shop.order.views.OrderCancelDialogFragment;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.ui.OrderConfirmActivity;
import com.jalterio.shop.refund.ui.RefundApplyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderUtils {
    /**
     * Shortcut that treats the id as a deal id (isDeal true).
     */
    public static void goToOrderDetail(Context context, int order_id) {
        OrderUtils.goToOrderDetail(context, true, order_id);
    }

    /**
     * The extras carry the id and a flag saying whether it names a deal or a single order;
     * OrderDetailActivity must read both keys to tell them apart.
     */
    public static void goToOrderDetail(Context context, boolean isDeal, int order_id) {
        Intent intent = new Intent();
        intent.putExtra("data_for_order_detail_order_id", order_id);
        intent.putExtra("data_for_order_detail_is_deal", isDeal);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null entity opens nothing. Only the first order is inspected: a null or empty list, or a
     * first order with any payStatus other than 2, falls back to the deal view keyed by dealId.
     */
    public static void goToOrderDetail(Context context, OrderListItemEntity entity) {
        if (entity != null) {
            if (entity.orders != null && !entity.orders.isEmpty() && entity.orders.get(0).payStatus == 2) { //首个order已支付时，页面展示该order的详情
                OrderUtils.goToOrderDetail(context, false, entity.orders.get(0).orderId);
            } else {
                OrderUtils.goToOrderDetail(context, true, entity.dealId);
            }
        }

    }

    /**
     * Single-SKU, non-group purchase; it is wrapped into a one-item list by the overload below.
     */
    public static void goToOrderConfirmActivity(Context context, int skuId, int num) {
        OrderUtils.goToOrderConfirmActivity(context, false, skuId, num);
    }

    /**
     * Builds a one-element list so that every confirm path ends in the list-based method.
     */
    public static void goToOrderConfirmActivity(Context context, boolean isForGroup, int skuId, int num) {
        ConfirmSkuSimpleItem item = new ConfirmSkuSimpleItem();
        item.productSkuId = skuId;
        item.num = num;
        List<ConfirmSkuSimpleItem> items = new ArrayList<>();
        items.add(item);
        OrderUtils.goToOrderConfirmActivity(context, isForGroup, items);
    }

    public static void goToOrderConfirmActivity(Context context, List<ConfirmSkuSimpleItem> items) {
        OrderUtils.goToOrderConfirmActivity(context, false, items);
    }

    public static void goToOrderConfirmActivity(Context context, boolean isForGroup, List<ConfirmSkuSimpleItem> items) {
        Intent intent = new Intent();
        // The cast selects the Serializable putExtra overload; it throws ClassCastException if the
        // caller's List type does not implement Serializable (the ArrayList built above does).
        intent.putExtra("data_for_order_confirm_items", (Serializable) items);
        intent.putExtra("data_for_order_confirm_is_for_group", isForGroup);
        intent.setClass(context, OrderConfirmActivity.class);
        context.startActivity(intent);
    }

    /**
     * All three identifiers are sent together; the payment screen gets whatever values the caller
     * passed for each.
     */
    public static void goToPayOnlineActivity(Context context, int dealId, int orderId, String dealCode) {
        Intent intent = new Intent();
        intent.putExtra("data_for_pay_online_deal_id", dealId);
        intent.putExtra("data_for_pay_online_deal_code", dealCode);
        intent.putExtra("data_for_pay_online_order_id", orderId);
        intent.setClass(context, PayOnlineActivity.class);
        context.startActivity(intent);
    }

    public static void goToRefundApplyActivity(Context context, OrderItemEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, RefundApplyActivity.class);
        // The whole entity goes into the Intent, so OrderItemEntity must be Serializable or
        // Parcelable for this putExtra call to resolve.
        intent.putExtra("data_for_refund_cancel", entity);
        context.startActivity(intent);
    }

    public static void goToRefundOrderDetailActivity(Context context, int refundId) {
        Intent intent = new Intent();
        intent.putExtra("data_for_refund_detail_activity_refund_id", refundId);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }


    /**
     * Hides every button first, so a reused row never keeps buttons from an earlier status; the
     * switch then shows only those for this status, and a status it does not list leaves all of
     * them hidden. startBtn_TV may be null, but leftBtn_TV and rightBtn_TV must not be. Each
     * visible button gets a new listener holding the entity, presenter, context and an integer
     * action code that the listener interprets.
     */
    public static void showOperationButtons(final Context context, TextView startBtn_TV,
                                            TextView leftBtn_TV, TextView rightBtn_TV,
                                            final IDealOrderModel entity,
                                            final IOrderPresenter orderPresenter, boolean isForDetail) {
        if (startBtn_TV != null) {
            startBtn_TV.setVisibility(View.GONE);
        }
        leftBtn_TV.setVisibility(View.GONE);
        rightBtn_TV.setVisibility(View.GONE);
        // Example: status 14 shares its branch with 3 and shows only the right button with code 4;
        // status 12 or 13 shows only the right button with code 9.
        switch (entity.getStatus()) {
//            未付款
            case 1: {
                leftBtn_TV.setVisibility(View.VISIBLE);
                leftBtn_TV.setText("取消订单");
                leftBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 1, context));
                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("立即支付");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 2, context));
            }
            break;
//            付款完成
            case 2: {
                leftBtn_TV.setVisibility(View.VISIBLE);
                leftBtn_TV.setText("取消订单");
                leftBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 1, context));

                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("更多乡味");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 10, context));

            }
            break;
//            待收货
            case 3:
            case 14: {
                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("查看物流");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 4, context));


            }
            break;
//            待发货
            case 12:
            case 13: {
                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("联系客服");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 9, context));
            }
            break;
//            已完成
            case 4: {
                // A completed order differs by screen: the detail page shows logistics and
                // customer service, while the list shows delete and buy again, plus customer
                // service when a third button exists.
                if (isForDetail) {
                    leftBtn_TV.setVisibility(View.VISIBLE);
                    leftBtn_TV.setText("查看物流");
                    leftBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 4, context));

                    rightBtn_TV.setVisibility(View.VISIBLE);
                    rightBtn_TV.setText("联系客服");
                    rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 9, context));
                } else {
                    leftBtn_TV.setVisibility(View.VISIBLE);
                    rightBtn_TV.setVisibility(View.VISIBLE);

                    leftBtn_TV.setText("删除订单");
                    leftBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 7, context));

                    rightBtn_TV.setText("再次购买");
                    rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 8, context));

                    if (startBtn_TV != null) {
                        startBtn_TV.setVisibility(View.VISIBLE);
                        startBtn_TV.setText("联系客服");
                        startBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 9, context));
                    }
                }
                break;
            }
            // Status 5 shows the same delete and buy-again pair as a completed order in the list,
            // but never the third button.
            case 5: {
                leftBtn_TV.setVisibility(View.VISIBLE);
                leftBtn_TV.setText("删除订单");
                leftBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 7, context));

                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("再次购买");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 8, context));

            }
            break;
            case 10:
            case 11: {
                rightBtn_TV.setVisibility(View.VISIBLE);
                rightBtn_TV.setText("联系客服");
                rightBtn_TV.setOnClickListener(new OrderListButtonClickListener(entity, orderPresenter, 9, context));

            }
            break;
        }
    }

    /**
     * List variant: passes isForDetail false.
     */
    public static void showOperationButtons(final Context context, TextView startBtn_TV,
                                            TextView leftBtn_TV, TextView rightBtn_TV,
                                            final IDealOrderModel entity,
                                            final IOrderPresenter orderPresenter) {
        showOperationButtons(context, startBtn_TV, leftBtn_TV, rightBtn_TV,
                entity, orderPresenter, false);
    }

    /**
     * Two-button variant: passes null as the start button, so status 4 in list mode shows only
     * delete and buy again.
     */
    public static void showOperationButtons(final Context context, TextView leftBtn_TV, TextView rightBtn_TV,
                                            final IDealOrderModel entity,
                                            final IOrderPresenter orderPresenter, boolean isForDetail) {
        showOperationButtons(context, null, leftBtn_TV, rightBtn_TV,
                entity, orderPresenter, isForDetail);
    }

    /**
     * Uses the same status codes as showOperationButtons; an unlisted status leaves the previous
     * text in place, which shows when the TextView is reused.
     */
    public static void showStatusTips(TextView tv, int status) {
        switch (status) {
            case 1: {
                tv.setText("待付款");
            }
            break;
            case 2: {
                tv.setText("支付完成");

            }
            break;
            case 3:
            case 14: {
                tv.setText("待收货");

            }
            break;
            case 12:
            case 13: {
                tv.setText("待发货");
            }
            break;
            case 4: {
                tv.setText("交易完成");
            }
            break;
            case 5: {
                tv.setText("已取消订单");
            }
            break;
            case 10:
            case 11: {
                tv.setText("取货中");
            }
            break;
        }
    }

    private static void showCancelDialog(final Context context) {
        OrderCancelDialogFragment dialogFragment = new OrderCancelDialogFragment();
        dialogFragment.show(((Activity) context).getFragmentManager(), "cancel order");
    }
}
