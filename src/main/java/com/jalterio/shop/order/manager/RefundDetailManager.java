/*
 * Fetches one refund's detail through RefundApi and maps the response to RefundDetailEntity for
 * the caller's subscriber.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.order.model.RefundDetailEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RefundDetailManager extends BaseManager {

    public void requestRefundDetail(int refundId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // The refundId argument is sent under the orderId query key.
        map.put("orderId", String.valueOf(refundId));
        Observable o = BenRequestUtil.build(RefundApi.class).getRefundDetail(map)
                .map(new HttpResultFunc<RefundDetailEntity>());
        toSubscribe(o, subscriber);
    }
}
