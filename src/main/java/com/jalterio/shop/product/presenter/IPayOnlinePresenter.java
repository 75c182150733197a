/*
 * Payment screen actions: load a deal's payable amount and start WeChat or Alipay payment.
 */
package com.jalterio.shop.product.presenter;

public interface IPayOnlinePresenter {
    void doLoadPayAmountInfo(int dealId);

    void doWechatPay();

    void doAlipayPay();
}
