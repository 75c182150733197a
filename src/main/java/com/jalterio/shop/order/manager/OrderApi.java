/*
 * Declares the Retrofit endpoints for reading and changing orders, each returning an RxJava
 * Observable of the HttpResponse wrapper. GET methods put the map entries into the query string,
 * and POST methods serialize the map as the request body. OrderManager fills these maps and
 * subscribes to the results.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderListResultEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The first two methods share the order/detail path and differ only in the payload type they
 * parse. OrderManager sends orderId to the first and dealId to the second. Some endpoints declare
 * a JSON Content-Type header and others do not.
 */
public interface OrderApi {

    /////////// GET
    // 获取单个订单详情
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("order/detail")
    Observable<HttpResponse<OrderItemEntity>> getOrderDetail(@QueryMap Map<String, String> map);

    // 获取商品订单的详情
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("order/detail")
    Observable<HttpResponse<OrderListItemEntity>> getDealDetail(@QueryMap Map<String, String> map);

    // 按状态获取订单列表
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("order/myOrders")
    Observable<HttpResponse<OrderListResultEntity>> getOrdersByStatus(@QueryMap Map<String, String> map);

    // 获取组合购买的订单信息
    @GET("order/groupDetail")
    Observable<HttpResponse<GroupOrderInfoEntity>> getGroupOrderInfo(@QueryMap Map<String, String> map);

    /////////// POST
    // 删除整个交易订单
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("order/hideDeal")
    Observable<HttpResponse<Object>> postDeleteDeal(@Body Map<String, String> map);

    // 删除当前订单
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("order/hideOrder")
    Observable<HttpResponse<Object>> postDeleteOrder(@Body Map<String, String> map);

    //取消单个订单
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("order/cancelOrder")
    Observable<HttpResponse<Object>> postCancelOrder(@Body Map<String, String> map);

    //取消当前的所有订单
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("order/cancelDeal")
    Observable<HttpResponse<Object>> postCancelDeal(@Body Map<String, String> map);

    //确认收货
    @POST("order/confirmReceive")
    Observable<HttpResponse<Object>> postConfirmReceive(@Body Map<String, String> map);

    //提醒发货
    @POST("order/remindSend")
    Observable<HttpResponse<Object>> postSendRemindOfSending(@Body Map<String, String> map);

}
