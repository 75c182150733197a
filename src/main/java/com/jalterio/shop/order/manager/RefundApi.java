/*
 * Retrofit endpoints for refund records: the detail and list reads are GET requests with query
 * maps, and creating a refund posts a body map.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.order.model.RefundDetailEntity;
import com.jalterio.shop.order.model.RefundListResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RefundApi {
    @GET("orderCancel/getOrderCancelDetail")
    Observable<HttpResponse<RefundDetailEntity>> getRefundDetail(@QueryMap Map<String, String> map);

    @GET("orderCancel/getOrderCancels")
    Observable<HttpResponse<RefundListResult>> getRefundOrderList(@QueryMap Map<String, String> map);

    /**
     * The create call is typed to return a RefundListResult payload, the same type as the list
     * query.
     */
    @POST("orderCancel/addOrderCancel")
    Observable<HttpResponse<RefundListResult>> postRefundOrder(@Body Map<String, String> map);
}
