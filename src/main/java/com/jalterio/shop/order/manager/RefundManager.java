/*
 * Requests one page of the user's refunds. It puts pageNo and pageSize into a request map, calls
 * getRefundOrderList on the RefundApi built by BenRequestUtil, and maps the response through
 * HttpResultFunc into RefundListResult. The resulting Observable goes to toSubscribe together with
 * the caller's subscriber.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.order.model.RefundListResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RefundManager extends BaseManager {

    /**
     * Fetches one page of the user's refunds through RefundApi.
     */
    public void getRefundList(int pageNo, int pageSize, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as decimal strings, e.g. page 2 of size 20 becomes "2" and "20".
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        Observable o = BenRequestUtil.build(RefundApi.class).getRefundOrderList(map)
                .map(new HttpResultFunc<RefundListResult>());
        toSubscribe(o, subscriber);
    }
}
