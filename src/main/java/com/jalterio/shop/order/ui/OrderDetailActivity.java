/*
 * Shows one purchase record, either as a multi-order deal or as a single order, depending on the
 * isDeal flag from the launching intent, and lets the user act on it. Every resume calls initData,
 * which asks the IOrderDetailPresenter for data. The presenter answers through
 * onLoadDealDetailDataResult or onLoadOrderDetailDataResult, which swap the RecyclerView adapter,
 * build its rows, set the bottom buttons through OrderUtils and show the total. The remembered
 * dealEntity or orderEntity feeds the popup's delete action, which confirms in a dialog and then
 * deletes through the presenter; onDeleteOrderResult then closes the screen. A pay-success message
 * switches the screen to that single order for the next load.
 */
package com.jalterio.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.cart.util.CartUtil;
import com.jalterio.shop.order.adapter.DealDetailAdapter;
import com.jalterio.shop.order.adapter.OrderDetailAdapter;
import com.jalterio.shop.order.listeners.IDealOrderModel;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.presenter.IOrderDetailPresenter;
import com.jalterio.shop.order.presenter.IOrderPresenter;
import com.jalterio.shop.order.presenter.OrderDetailPresenter;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.product.views.PayCountDownView;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements IOrderDetailView {

    /**
     * Created in initView. It is also cast to IOrderPresenter when handed to OrderUtils, so the
     * presenter object must implement both interfaces or that cast throws.
     */
    IOrderDetailPresenter orderPresenter;
    //订单ID
    private int cur_order_id = -1;
    /**
     * Selects deal mode or single-order mode for loading and deleting. It defaults to true when
     * the intent lacks the extra, and onMessageReceive forces it to false on a pay-success
     * message.
     */
    public boolean isDeal = false;

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.rv_order_detail)
    RecyclerView content_RV;
    OrderDetailAdapter orderDetailAdapter;
    DealDetailAdapter dealDetailAdapter;
    @BindView(R.id.tv_order_detail_total_price)
    TextView totalPrice_TV;
    @BindView(R.id.tv_order_detail_more_button)
    TextView moreBtn_TV;
    @BindView(R.id.tv_order_detail_left_button)
    TextView leftBtn_TV;
    @BindView(R.id.tv_order_detail_right_button)
    TextView rightBtn_TV;
    /**
     * Holds the delete popup; initPopupWindow builds it in onCreate and again before each display
     * in showOptionDialog.
     */
    PopupWindow mPopupWindow;
    /**
     * Last single order loaded; stays null until onLoadOrderDetailDataResult receives a non-null
     * entity.
     */
    OrderItemEntity orderEntity;
    /**
     * Last deal loaded; stays null until onLoadDealDetailDataResult receives a non-null entity.
     */
    OrderListItemEntity dealEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must happen before initView, which writes to title_TV and content_RV; otherwise
        // those fields would still be null.
        ButterKnife.bind(this);
        initParams();
        initView();
        initPopupWindow();
    }

    private void initParams() {
        // -1 means the intent carried no id; it is still passed to the presenter unchanged.
        cur_order_id = getIntent().getIntExtra("data_for_order_detail_order_id", -1);
        isDeal = getIntent().getBooleanExtra("data_for_order_detail_is_deal", true);
        dealDetailAdapter = new DealDetailAdapter(this);
        orderDetailAdapter = new OrderDetailAdapter(this);
    }

    /**
     * Re-runs initData when a PayCountDownView reports its countdown is over, reloading whichever
     * detail isDeal selects.
     */
    PayCountDownView.TimeOverListener listener = new PayCountDownView.TimeOverListener() {
        @Override
        public void timeUp() {
            initData();
        }
    };

    private void initView() {
        title_TV.setText(getResources().getString(R.string.order_detail_title));
        orderPresenter = new OrderDetailPresenter(this);
        content_RV.setLayoutManager(new LinearLayoutManager(this));
        // Starts on the deal adapter; each load callback installs the adapter that matches the
        // data it received.
        content_RV.setAdapter(dealDetailAdapter);
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_detail_more, null, false);
        TextView delete_TV = (TextView) view.findViewById(R.id.tv_order_detail_popup_delete);
        delete_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The cast picks dealEntity in deal mode and orderEntity otherwise, so both model
                // types must implement IDealOrderModel.
                showDeleteConfirmDialog((IDealOrderModel) (isDeal ? dealEntity : orderEntity));
            }
        });
        // The popup is 100 by 40 dp, converted to pixels by DeviceUtil. The empty BitmapDrawable
        // background together with setOutsideTouchable lets a touch outside the window dismiss it.
        mPopupWindow = new PopupWindow(view, DeviceUtil.dip2px(100), DeviceUtil.dip2px(40));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the data each time the screen returns to
        // the front, and picks up an order id set by onMessageReceive.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps an open popup from outliving the activity's window, which Android
        // reports as a leaked window.
        mPopupWindow.dismiss();
        super.onDestroy();
    }

    /**
     * Both branches send isDeal and the same id; only the presenter method differs.
     */
    private void initData() {
        if (isDeal) {
            orderPresenter.doLoadDealDetail(isDeal, cur_order_id);
        } else {
            orderPresenter.doLoadOrderDetail(isDeal, cur_order_id);
        }
    }

    @Override
    public void onLoadOrderDetailDataResult(OrderItemEntity entity) {
        List<BenAdapterItem> mDatas = new ArrayList<>();
        // A null entity leaves the adapter, buttons and total as they were.
        if (entity != null) {
            orderEntity = entity;
            // Replacing the adapter here is what swaps out the deal adapter installed by initView.
            content_RV.setAdapter(orderDetailAdapter);
            BenAdapterItem headerItem = new BenAdapterItem();
            headerItem.setViewType(OrderDetailAdapter.VIEW_TYPE_HEADER);
            headerItem.setData(entity);
            mDatas.add(headerItem);
            //生成订单项数据模型和订单模型
            BenAdapterItem dataItem = new BenAdapterItem();
            // The header and item rows carry the same OrderItemEntity, and the view type tells the
            // adapter which part to draw, so this list always has exactly two rows.
            dataItem.setViewType(OrderDetailAdapter.VIEW_TYPE_ITEM);
            dataItem.setData(entity);
            mDatas.add(dataItem);
            orderDetailAdapter.setmAdapterDataItemList(mDatas);

            //设置底部操作
            OrderUtils.showOperationButtons(this, leftBtn_TV, rightBtn_TV, entity, (IOrderPresenter) orderPresenter, true);

            //更新合计
            totalPrice_TV.setText(PriceUtil.getFormatPriceString(entity.paymentAmount, 18, 14));
            OrderListItemEntity listEntity = new OrderListItemEntity();
            listEntity.dealId = entity.dealId;
            // entity.orderDeal must be non-null here, or this line throws.
            listEntity.dealCode = entity.orderDeal.dealCode;
            listEntity.orders = new ArrayList<>();
            listEntity.orders.add(entity);
            listEntity.payStatus = entity.payStatus;
            // The more button, and with it the delete popup, is shown only when status equals 4.
            moreBtn_TV.setVisibility(entity.status == 4 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Appends one VIEW_TYPE_ITEM row per order. A null or empty items list adds nothing.
     */
    public void generateOrderItem(List<BenAdapterItem> mDatas, List<OrderItemEntity> items) {
        if (items != null && items.size() > 0) {
            for (OrderItemEntity item : items) {
                BenAdapterItem oItem = new BenAdapterItem();
                // Uses the deal adapter's row type because these rows go into dealDetailAdapter;
                // for a deal with 3 orders the list becomes one header plus 3 rows.
                oItem.setViewType(DealDetailAdapter.VIEW_TYPE_ITEM);
                oItem.setData(item);
                mDatas.add(oItem);
            }
        }
    }

    @Override
    public void onLoadDealDetailDataResult(OrderListItemEntity entity) {
        List<BenAdapterItem> mDatas = new ArrayList<>();
        if (entity != null) {
            dealEntity = entity;
            content_RV.setAdapter(dealDetailAdapter);
            BenAdapterItem headerItem = new BenAdapterItem();
            headerItem.setViewType(DealDetailAdapter.VIEW_TYPE_HEADER);
            headerItem.setData(entity);
            mDatas.add(headerItem);
            //生成订单项数据模型和订单模型
            generateOrderItem(mDatas, entity.orders);
            dealDetailAdapter.setmAdapterDataItemList(mDatas);

            //设置底部操作
            OrderUtils.showOperationButtons(this, leftBtn_TV, rightBtn_TV, entity, (IOrderPresenter) orderPresenter, true);

            //更新合计
            totalPrice_TV.setText(PriceUtil.getFormatPriceString(entity.dealAmount, 18, 14));
            // Deal mode applies the same status-4 rule to the more button.
            moreBtn_TV.setVisibility(entity.status == 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDeleteOrderResult(boolean isSuccess) {
        // Closes the screen whether or not the delete succeeded.
        finish();
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_order_detail_more_button})
    public void onClick(View v) {
        // Handles the two views ButterKnife routes to this method: the title bar's return area and
        // the more button.
        switch (v.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_order_detail_more_button:
                showOptionDialog(v);
                break;
        }
    }

    private void showDeleteConfirmDialog(final IDealOrderModel entity) {
        GeneralDialogFactory.showSimpleDialog(getSupportFragmentManager(), "确认删除", "取消", "确定", new DialogEntity.NormalButtonClickEvent() {

            @Override
            public void leftBtnClickEvent() {
                GeneralDialogFactory.dismissDialog();
            }

            @Override
            public void rightBtnClickEvent() {
                // A payStatus of 2 deletes only this order, by its order id; any other value
                // deletes the whole deal, by its deal id.
                if (entity.getPayStatus() == 2) {
                    orderPresenter.doDeleteOrder(entity.getOrderId());
                } else {
                    orderPresenter.doDeleteDeal(entity.getDealId());
                }
                GeneralDialogFactory.dismissDialog();
            }
        });
    }

    @Override
    public void onAddToCartResult(CartListOperationResultEntity entity) {
        // After the buy-again items are added, the user goes straight to the shopping cart.
        CartUtil.goToShoppingCart(this);
    }

    @Override
    public void onConfirmReceiveCargoSuccess() {
        // Reloads so that the bottom buttons and the status show the confirmed receipt.
        initData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected String[] listReceiveActions() {
        // The single action this screen handles in onMessageReceive.
        return new String[]{"action_pay_success"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_pay_success".equals(action)) {
            int orderId = intent.getIntExtra("data_for_order_view_pay_success_order_id", 0);
            // A missing id or 0 leaves the screen as it was. A positive id switches to
            // single-order mode for that order; nothing reloads here, so the change shows at the
            // next initData call.
            if (orderId > 0) {
                isDeal = false;
                cur_order_id = orderId;
            }
        }
    }

    private void showOptionDialog(View v) {
        initPopupWindow();
        if (mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup's top-left corner 40 px left of the button and 100 px plus the popup's
        // height above it. For example, a button at (600, 1800) with a 120 px popup gives (560,
        // 1580).
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - 40, location[1] - mPopupWindow.getHeight() - 100);
    }
}
