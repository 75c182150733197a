/*
 * Shows the order summary block on the personal page: five count badges plus a see-all row.
 * setData spreads per-status counts from OrderStatusEntity items onto the five MineOrderItemView
 * badges. onClick is bound by ButterKnife to all six ids and sends logged-in users either to the
 * order center at a given tab or to the refund list.
 */
package com.jalterio.shop.mine.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.model.OrderStatusEntity;
import com.jalterio.shop.order.ui.OrderCenterActivity;
import com.jalterio.shop.order.ui.OrderCommentCenterActivity;
import com.jalterio.shop.order.ui.RefundOrderListActivity;

import java.util.List;

public class MineOrderCenterView extends BenLinearLayout {

    /**
     * Each badge view is filled by setData and reached through its own id in onClick.
     */
    @BindView(R.id.moiv_mine_order_wait_to_pay)
    MineOrderItemView waitToPay_MOIV;
    @BindView(R.id.moiv_mine_order_wait_to_purchase)
    MineOrderItemView waitToBuy_MOIV;
    @BindView(R.id.moiv_mine_order_wait_to_delivery)
    MineOrderItemView waitToDelivery_MOIV;
    @BindView(R.id.moiv_mine_order_wait_to_receive)
    MineOrderItemView waitToReceive_MOIV;
    @BindView(R.id.moiv_mine_order_after_sale_services)
    MineOrderItemView afterSaleServices_MOIV;
    @BindView(R.id.rl_mine_order_view_see_all)
    RelativeLayout all_RL;

    public MineOrderCenterView(Context context) {
        super(context);
    }

    public MineOrderCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<OrderStatusEntity> statusEntities) {
        // Every badge is zeroed first, so statuses absent from the list show no badge; a null list
        // gives the same all-zero result.
        if (statusEntities != null) {
            waitToPay_MOIV.setNum(0);
            waitToBuy_MOIV.setNum(0);
            waitToDelivery_MOIV.setNum(0);
            waitToReceive_MOIV.setNum(0);
            afterSaleServices_MOIV.setNum(0);
            // Status codes map to badges as 1 pay, 4 purchase, 2 delivery, 3 receive, 5
            // after-sale; other codes are skipped and a repeated code keeps its last count.
            // Example: entries (1, 3), (7, 2), (1, 5) leave the pay badge at 5 and all others
            // hidden at 0.
            for (OrderStatusEntity statusEntity : statusEntities) {
                if (statusEntity.status == 1) {
                    waitToPay_MOIV.setNum(statusEntity.statusCount);
                } else if (statusEntity.status == 4) {
                    waitToBuy_MOIV.setNum(statusEntity.statusCount);
                } else if (statusEntity.status == 2) {
                    waitToDelivery_MOIV.setNum(statusEntity.statusCount);
                } else if (statusEntity.status == 3) {
                    waitToReceive_MOIV.setNum(statusEntity.statusCount);
                } else if (statusEntity.status == 5) {
                    afterSaleServices_MOIV.setNum(statusEntity.statusCount);
                }
            }
        } else {
            waitToPay_MOIV.setNum(0);
            waitToBuy_MOIV.setNum(0);
            waitToDelivery_MOIV.setNum(0);
            waitToReceive_MOIV.setNum(0);
            afterSaleServices_MOIV.setNum(0);
        }

    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_mine_user_orders, this);
        // Binding here makes the badge fields available before setData is called.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_mine_order_view_see_all, R.id.moiv_mine_order_wait_to_pay,
            R.id.moiv_mine_order_wait_to_purchase, R.id.moiv_mine_order_wait_to_delivery,
            R.id.moiv_mine_order_wait_to_receive,R.id.moiv_mine_order_after_sale_services})
    public void onClick(View view) {
        // Logged-out users are sent to login for every one of the six targets, including see-all.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(mContext, false);
        } else {
            // Tab positions follow the goToOrderCenter list, not the status codes used in setData:
            // the purchase badge matches status 4 but opens tab 2, and after-sale opens the refund
            // list instead of a tab.
            switch (view.getId()) {
                case R.id.rl_mine_order_view_see_all:
                    goToOrderCenter(0);
                    break;
                case R.id.moiv_mine_order_wait_to_pay:
                    goToOrderCenter(1);
                    break;
                case R.id.moiv_mine_order_wait_to_purchase:
                    goToOrderCenter(2);
                    break;
                case R.id.moiv_mine_order_wait_to_delivery:
                    goToOrderCenter(3);
                    break;
                case R.id.moiv_mine_order_wait_to_receive:
                    goToOrderCenter(4);
                    break;
                case R.id.moiv_mine_order_after_sale_services:
                    gotoRefundActivity();
                    break;
                default:
                    break;
            }
        }
    }

    private void gotoRefundActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, RefundOrderListActivity.class);
        mContext.startActivity(intent);
    }

    private void goToCommendCenter() {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderCommentCenterActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * @param position 0->全部;1->待付款;2->待购买;3->待发货;4->待收货
     */
    public void goToOrderCenter(int position) {
        // There is no login check here, unlike in onClick, so callers outside onClick get no login
        // gate.
        Intent i = new Intent();
        i.putExtra("data_for_order_center_tag_position", position);
        i.setClass(mContext, OrderCenterActivity.class);
        mContext.startActivity(i);
    }
}
