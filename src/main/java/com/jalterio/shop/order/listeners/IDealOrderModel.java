/*
 * Read-only view of one order-list row; the button listener reads its ids, payStatus, deal code
 * and order list.
 */
package com.jalterio.shop.order.listeners;

import com.jalterio.shop.order.model.OrderItemEntity;

import java.util.List;

public interface IDealOrderModel {

    int getOrderId();
    int getDealId();
    int getStatus();
    int getPayStatus();
    String getDealCode();
    List<OrderItemEntity> getOrders();
    boolean canRefund();
}
