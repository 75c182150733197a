// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), written from the app's caller
// (pay/alipay/AlipayAPI). There is no Alipay on this machine: pay() takes nothing from the user and
// answers at once, always UNPAID, in the SDK's result-string form
// resultStatus={4000};memo={...};result={} (4000 = payment failed). Never throws.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns the raw result string; the order is not paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={本机没有支付宝，订单未支付};result={}";
    }
}
