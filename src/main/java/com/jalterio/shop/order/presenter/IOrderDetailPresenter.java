/*
 * Adds loading one order's detail or a whole deal's detail to the shared order actions.
 */
package com.jalterio.shop.order.presenter;

public interface IOrderDetailPresenter extends IOrderBasePresenter {

	void doLoadOrderDetail(boolean isDeal, int operateId);

	void doLoadDealDetail(boolean isDeal, int dealId);

}
