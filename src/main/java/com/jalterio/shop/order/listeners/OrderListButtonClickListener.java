/*
 * Turns a tap on an order row's action button into the matching action. The operation type given
 * at construction picks a branch in onClick. Each branch either calls the presenter directly,
 * opens a confirm dialog whose right button calls it, or starts another screen through a utility
 * class. The row model and presenter are shared by every branch. The cancel and delete dialogs
 * cast the Context, so it must be a FragmentActivity for those buttons.
 */
package com.jalterio.shop.order.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.util.CsChatUtil;
import com.jalterio.shop.mine.util.GOtoWuliuDetailUtil;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.presenter.IOrderPresenter;
import com.jalterio.shop.order.ui.OrderCommentActivity;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.order.views.OrderCancelDialogFragment;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;

/**
 * 订单列表中每单订单item对应的按钮的点击处理器
 */
public class OrderListButtonClickListener implements View.OnClickListener {

    /**
     * Operation codes passed to the constructor; each matches one case in onClick, and any other
     * value falls to the default branch and does nothing.
     */
    public static final int OPERATION_TYPE_CANCEL = 1;
    public static final int OPERATION_TYPE_PAY = 2;
    public static final int OPERATION_TYPE_REMIND_SEND = 3;  // 提醒发货
    public static final int OPERATION_TYPE_CHECK_LOGISTIC = 4;
    public static final int OPERATION_TYPE_CONFIRM_RECEIVE = 5;
    public static final int OPERATION_TYPE_COMMENT = 6;
    public static final int OPERATION_TYPE_DELETE = 7;
    public static final int OPERATION_TYPE_BUY_AGAIN = 8;
    public static final int OPERATION_TYPE_CONTACT_CS = 9;
    public static final int OPERATION_TYPE_GO_TO_CATEGORY = 10;
    public static final int OPERATION_TYPE_REFUND = 11;

    /**
     * Public and mutable, so a caller can change which branch the next click takes; -1 matches no
     * case, so clicks would do nothing.
     */
    public int cur_operation_type = -1;

    private IOrderPresenter orderPresenter;
    private IDealOrderModel entity;
    private Context mContext;

    /**
     * Only stores the references; nothing is checked here, and a null model or presenter is caught
     * later in onClick.
     */
    public OrderListButtonClickListener(IDealOrderModel entity, IOrderPresenter orderPresenter, int operationType, Context context) {
        this.entity = entity;
        this.orderPresenter = orderPresenter;
        this.cur_operation_type = operationType;
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

        // This returns before the switch, so with a null model or presenter no button works, not
        // even contact-CS or category, which use neither.
        if (entity == null
                || orderPresenter == null)
            return;

        switch (cur_operation_type) {
            // Example: payStatus 2 gives isDeal false with the order id, and payStatus 1 gives
            // isDeal true with the deal id; the delete case below uses the same test.
            case OPERATION_TYPE_CANCEL:
                // 已付款(payStatus == 2)时按订单取消，否则按交易取消
                showCancelConfirmDialog(entity.getPayStatus() != 2, entity.getPayStatus() == 2 ? entity.getOrderId() : entity.getDealId());
                break;

            case OPERATION_TYPE_DELETE:
                // Same payStatus rule as cancel, but showDeleteConfirmDialog takes the id first
                // and the flag second, the reverse of showCancelConfirmDialog.
                showDeleteConfirmDialog(entity.getPayStatus() == 2 ? entity.getOrderId() : entity.getDealId(), entity.getPayStatus() != 2);
                break;

            case OPERATION_TYPE_PAY:
                // All three values go unchanged to OrderUtils.
                goToPayActivity(entity.getDealId(), entity.getOrderId(), entity.getDealCode());
                break;

            case OPERATION_TYPE_REMIND_SEND:
                orderPresenter.doRemindSend(entity.getOrderId());
                break;

            case OPERATION_TYPE_CHECK_LOGISTIC:
                // The order id is what reaches the logistics screen; goToLogisticActivity turns it
                // into text.
                goToLogisticActivity(entity.getOrderId());
                break;

            case OPERATION_TYPE_CONFIRM_RECEIVE:
                orderPresenter.doReceiveCargo(entity.getOrderId());
                break;

            case OPERATION_TYPE_COMMENT:
                break;

            case OPERATION_TYPE_BUY_AGAIN:
                doBuyAgain(entity);
                break;

            case OPERATION_TYPE_CONTACT_CS:
                CsChatUtil.goToChatWithCSActivity(mContext);
                break;

            case OPERATION_TYPE_GO_TO_CATEGORY:
                // Switches the home screen to the category tab.
                HomeUtils.goToSpecifyTab(mContext, MainActivity.FRAGMENT_CATEGORY);
                break;

            case OPERATION_TYPE_REFUND:
                // Needs a non-null order list with at least one entry, and only the first entry is
                // handed to the refund screen.
                OrderUtils.goToRefundApplyActivity(mContext, entity.getOrders().get(0));    // 申请退货
                break;

            default:
                break;
        }
    }

    /**
     * 处理删除订单请求的弹窗
     */
    private void showDeleteConfirmDialog(final int orderOrDealId, final boolean isDeal) {

        // The cast requires mContext to be a FragmentActivity. The left button only dismisses, and
        // the right button confirms.
        GeneralDialogFactory.showSimpleDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "确认删除", "取消", "确定", new DialogEntity.NormalButtonClickEvent() {
            @Override
            public void leftBtnClickEvent() {
                GeneralDialogFactory.dismissDialog();
            }

            @Override
            public void rightBtnClickEvent() {
                // The presenter request is made first and the dialog is dismissed afterwards;
                // isDeal picks doDeleteDeal or doDeleteOrder for the same id.
                if (isDeal)
                    orderPresenter.doDeleteDeal(orderOrDealId);
                else
                    orderPresenter.doDeleteOrder(orderOrDealId);
                GeneralDialogFactory.dismissDialog();
            }
        });
    }

    /**
     * 显示取消订单的确认弹窗
     */
    private void showCancelConfirmDialog(final boolean isDeal, final int orderOrDealId) {

        GeneralDialogFactory.showSimpleDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "取消订单将导致关联包邮订单一起取消，确定取消订单？", "取消", "确定",
                new DialogEntity.NormalButtonClickEvent() {
                    @Override
                    public void leftBtnClickEvent() {
                        GeneralDialogFactory.dismissDialog();
                    }

                    @Override
                    public void rightBtnClickEvent() {
                        // Always sends the same fixed reason string; isDeal and the id arrive as
                        // chosen by the payStatus test in onClick.
                        orderPresenter.doCancelOrder(isDeal, "其他原因", orderOrDealId);
                        GeneralDialogFactory.dismissDialog();
                    }
                });
    }

    /**
     * 取消原因选择弹窗
     */
    private void showCancelDialog(boolean isDeal, int dealId) {
        OrderCancelDialogFragment dialogFragment = new OrderCancelDialogFragment();
        dialogFragment.setOrderPresenter(orderPresenter);
        dialogFragment.setCur_deal_id(dealId);
        dialogFragment.setDeal(isDeal);
        dialogFragment.show(((Activity) mContext).getFragmentManager(),"cancel order");
    }

    private void goToPayActivity(int dealId, int orderId, String dealCode) {
        OrderUtils.goToPayOnlineActivity(mContext, dealId, orderId, dealCode);
    }

    private void goToLogisticActivity(int dealId) {
        // Concatenating with an empty string turns the int id into its decimal text, which is the
        // form the logistics utility takes.
        GOtoWuliuDetailUtil.gotoWuliuDetail(mContext,""+dealId);
    }

    private void goToCommentActivity(OrderListItemEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("data_for_order_comment_entity", entity);
        intent.setClass(mContext, OrderCommentActivity.class);
        mContext.startActivity(intent);
    }

    private void doBuyAgain(IDealOrderModel entity) {
        // The presenter is asked only when the model has a non-null, non-empty order list;
        // otherwise the click is ignored.
        if (entity.getOrders() != null && entity.getOrders().size() > 0) {
            orderPresenter.doBuyAgain(entity.getOrders());
        }
    }


}
