/*
 * Callback contract for order UI actions, one method per action, each taking only the order id.
 */
package com.jalterio.shop.order.listeners;

/**
 * 订单的UI相关操作回调
 */

public interface OrderOperationListener {
    public void buyAgain(int orderId);
    public void cancelOrder(int orderId);
    public void checkLogistic(int orderId);
    public void commentOrder(int orderId);
    public void payOrder(int orderId);
    public void remindSend(int orderId);
    public void receiveCargo(int orderId);
    public void deleteOrder(int orderId);
}
