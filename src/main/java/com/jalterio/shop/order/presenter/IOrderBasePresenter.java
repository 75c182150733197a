/*
 * Order actions shared by the list and detail presenters: cancel, remind to ship, add to cart, buy
 * again from a deal or from a list of orders, pay, confirm receipt, and delete an order or a deal.
 */
package com.jalterio.shop.order.presenter;

import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;

import java.util.List;

public interface IOrderBasePresenter {

	void doCancelOrder(boolean isDeal, String cancelReason, int operateId);

	void doRemindSend(int orderId);

	void doAddToCart(int skuId, int num);

	void doBuyAgain(OrderListItemEntity orderListItem);

	void doBuyAgain(List<OrderItemEntity> orders);

	void doPay();

	void doReceiveCargo(int orderId);

	void doDeleteOrder(int operateId);

	void doDeleteDeal(int dealId);
}
