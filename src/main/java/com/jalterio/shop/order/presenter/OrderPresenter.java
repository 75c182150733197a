/*
 * Runs the order list and order detail screens. Each do* method starts a request through
 * OrderManager or CartManager, wrapped in a ProgressSubscriber, and the matching listener built in
 * initSubs hands the answer back to the view. The view is held as IOrderBaseView and cast to
 * IOrderFragmentView or IOrderDetailView by the listener, so list loads expect a fragment view.
 * doLoadData, doLoadMoreData and their listeners share the paging fields cur_status and
 * cur_page_no, while doAddToCart and addToCartCallback share pendingAdds. A successful cancel,
 * delete or confirm-receipt sends the local broadcast action_order_detail_update_status.
 */
package com.jalterio.shop.order.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.cart.util.CartUtil;
import com.jalterio.shop.order.manager.OrderManager;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderListResultEntity;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.order.ui.IOrderBaseView;
import com.jalterio.shop.order.ui.IOrderDetailView;
import com.jalterio.shop.order.ui.IOrderFragmentView;

import java.util.List;

public class OrderPresenter implements IOrderPresenter {

    //View层接口
    public IOrderBaseView orderView;
    //Context用于网络
    public Context mContext;
    //Data Manager 用于处理业务逻辑，缓存数据等
    public OrderManager orderManager;
    //加入购物车工具
    public CartManager cartManager;

    /**
     * Status of the list being shown. It stays -1 until doLoadData runs, and doLoadMoreData sends
     * nothing while it is -1.
     */
    public int cur_status = -1;
    /**
     * Next page number to request. doLoadData resets it to 1, and both list listeners add one
     * after each non-empty page.
     */
    public int cur_page_no = 1;
    /** Adds to the cart sent and not yet answered. */
    private int pendingAdds = 0;

    public OrderPresenter(IOrderBaseView view) {
        this.orderView = view;
        this.mContext = view.getContext();
        orderManager = new OrderManager();
        cartManager = new CartManager();
        // The listeners must exist before any do* method wraps them in a ProgressSubscriber, so
        // they are built in the constructor.
        initSubs();
    }

    public SubscriberOnNextListener loadDataListener;
    public SubscriberOnNextListener loadMoreDataListener;
    public SubscriberOnNextListener deleteListener;
    public SubscriberOnNextListener addToCartCallback;
    public SubscriberOnNextListener receiveCallback;
    public SubscriberOnNextListener remindCallback;

    public void initSubs() {
        loadDataListener = new SubscriberOnNextListener<OrderListResultEntity>() {
            @Override
            public void onNext(OrderListResultEntity data) {
                // A non-empty page moves paging on. For example, after page 1 answers with rows,
                // cur_page_no is 2 and the next load-more asks for page 2. A null or empty answer
                // leaves the page number unchanged and calls onNoData.
                if (data != null && data.result != null && data.result.size() > 0) {
                    cur_page_no++;
                } else {
                    if (orderView != null) {
                        ((IOrderFragmentView) orderView).onNoData();
                    }
                }
                // The view still receives the answer here, even when it is null or empty.
                if (orderView != null)
                    ((IOrderFragmentView) orderView).onLoadOrderResult(data);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        loadMoreDataListener = new SubscriberOnNextListener<OrderListResultEntity>() {
            @Override
            public void onNext(OrderListResultEntity data) {
                if (data != null && data.result != null && data.result.size() > 0) {
                    cur_page_no++;
                }
                if (orderView != null)
                    ((IOrderFragmentView) orderView).onLoadMoreResult(data);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        deleteListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Cancel and delete share this listener. A list view reloads from page 1 with the
                // current status, and a detail view is told the delete succeeded.
                if (orderView instanceof IOrderFragmentView) {
                    doLoadData(cur_status);
                } else if (orderView instanceof IOrderDetailView) {
                    ((IOrderDetailView) orderView).onDeleteOrderResult(true);
                }
                // Sent for both kinds of view after a successful cancel or delete.
                notifyUpdateOrderStatus();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        addToCartCallback = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity data) {
                // The view hears once, when the last add of a buy-again has answered (also on
                // an error below).
                if (--pendingAdds <= 0)
                    orderView.onAddToCartResult(data);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
                // Errors count down too, and the view then receives null instead of a result. For
                // example, with three adds where one fails, the counter goes 3, 2, 1, 0 in answer
                // order, and whichever answer comes last calls the view (with null if that answer
                // was the failure).
                if (--pendingAdds <= 0)
                    orderView.onAddToCartResult(null);
            }
        };

        receiveCallback = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                GlobalUtil.shortToast(mContext.getResources().getString(R.string.order_center_confirm_received_success));
                if (orderView != null) {
                    orderView.onConfirmReceiveCargoSuccess();
                    // The broadcast goes out only when a view is attached.
                    notifyUpdateOrderStatus();
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        remindCallback = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                GlobalUtil.shortToast(mContext.getResources().getString(R.string.order_center_send_remind_send_success));
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    private void notifyUpdateOrderStatus() {
        Intent intent = new Intent();
        intent.setAction("action_order_detail_update_status");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    @Override
    public void doLoadData(int status) {
        cur_status = status;
        // Loading a status always restarts at page 1, with ten rows per page.
        cur_page_no = 1;
        orderManager.loadOrderListByStatus(1, 10, status,
                new ProgressSubscriber(loadDataListener, mContext, true));
    }

    @Override
    public void doLoadMoreData() {
        if (cur_status != -1) {
            orderManager.loadOrderListByStatus(cur_page_no, 10, cur_status,
                    new ProgressSubscriber(loadMoreDataListener, mContext, true));
        }
    }

    @Override
    public void doCancelOrder(boolean isDeal, String cancelReason, int orderId) {
        // Deals and plain orders are cancelled by different manager calls, but both report through
        // deleteListener.
        if (isDeal) {
            orderManager.cancelDeal(cancelReason, orderId,
                    new ProgressSubscriber(deleteListener, mContext, true));
        } else {
            orderManager.cancelOrderNew(cancelReason, orderId,
                    new ProgressSubscriber(deleteListener, mContext, true));
        }
    }

    @Override
    public void doPay() {
        //禁用
    }

    @Override
    public void doDeleteDeal(int dealId) {
        orderManager.deleteDeal(dealId,
                new ProgressSubscriber(deleteListener, mContext, true));
    }

    @Override
    public void doDeleteOrder(int orderId) {
        orderManager.deleteOrder(orderId,
                new ProgressSubscriber(deleteListener, mContext, true));
    }

    @Override
    public void doRemindSend(int orderId) {
        orderManager.remindSendCargo(orderId,
                new ProgressSubscriber(remindCallback, mContext, true));
    }

    @Override
    public void doReceiveCargo(int orderId) {
        orderManager.confirmReceivedCargo(orderId,
                new ProgressSubscriber(receiveCallback, mContext, true));
    }

    @Override
    public void doAddToCart(int skuId, int quantity) {
        // The counter goes up before the request is sent, so the decrement in the answer pairs
        // with it. A single add goes from 1 to 0 and calls the view when it answers.
        pendingAdds++;
        cartManager.addProdToCart(skuId, quantity,
                new ProgressSubscriber(addToCartCallback, mContext, false));
    }

    @Override
    public void doBuyAgain(OrderListItemEntity order) {
        if (order != null) {
            // Walks every sub-order and adds each product with its ordered quantity. A sub-order
            // with null or empty items adds nothing.
            for (OrderItemEntity orderItemEntity : order.orders) {
                if (orderItemEntity.items != null) {
                    if (orderItemEntity.items.size() > 0) {
                        for (OrderProductItemEntity orderProductItemEntity : orderItemEntity.items) {
                            doAddToCart(orderProductItemEntity.productSkuId, orderProductItemEntity.num);
                        }
                    }
                }
            }
            //稍微等一下吧
            Handler handler = new Handler();
            // The cart opens 400 ms after the adds are sent, on a handler of the calling thread.
            // It does not wait for the adds to answer.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CartUtil.goToShoppingCart(mContext);
                }
            }, 400);
        }
    }

    @Override
    public void doBuyAgain(List<OrderItemEntity> orderList) {
        // Makes the same adds as the single-order overload, but does not open the cart.
        for (OrderItemEntity orderItemEntity : orderList) {
            if (orderItemEntity.items != null) {
                if (orderItemEntity.items.size() > 0) {
                    for (OrderProductItemEntity orderProductItemEntity : orderItemEntity.items) {
                        doAddToCart(orderProductItemEntity.productSkuId, orderProductItemEntity.num);
                    }
                }
            }
        }
    }

}
