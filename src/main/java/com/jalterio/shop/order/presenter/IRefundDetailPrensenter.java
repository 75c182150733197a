/*
 * Contract with a single call that loads one return request's detail.
 */
package com.jalterio.shop.order.presenter;

public interface IRefundDetailPrensenter {

    void doLoadRefundDetailData();
}
