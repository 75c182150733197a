/*
 * Builds request parameters for each order operation, calls the matching OrderApi endpoint, and
 * hands the result to the caller's subscriber. Every method follows the same order: fill a new
 * string map, build the service through BenRequestUtil, map the response with HttpResultFunc for
 * the expected payload type, then call toSubscribe. Ids are sent as decimal strings. Nothing is
 * kept between calls, so each request stands alone.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.model.OrderListResultEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OrderManager extends BaseManager {

    // 按状态分页获取订单列表
    public void loadOrderListByStatus(int pageNo, int pageSize, int orderStatus, Subscriber subscriber) {
        // Example: page 2, size 10 and status 0 give pageNo=2, pageSize=10 and an empty status;
        // status 3 gives status=3.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        String status;
        if (orderStatus == 0) { // 0 表示不限状态
            // The status key is still sent, with an empty value, rather than left out.
            status = "";
        } else {
            status = String.valueOf(orderStatus);
        }
        map.put("status", status);
        Observable o = BenRequestUtil.build(OrderApi.class).getOrdersByStatus(map)
                .map(new HttpResultFunc<OrderListResultEntity>());
        toSubscribe(o, subscriber);
    }

    // 获取单个订单详情
    public void getOrderDetail(int orderId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        Observable o = BenRequestUtil.build(OrderApi.class).getOrderDetail(map)
                .map(new HttpResultFunc<OrderItemEntity>());
        toSubscribe(o, subscriber);
    }

    // 获取商品订单的详情
    public void getDealDetail(int dealId, Subscriber subscriber) {
        // Hits the same path as getOrderDetail; only the dealId parameter name and the
        // OrderListItemEntity payload type differ.
        Map<String, String> map = new HashMap<>();
        map.put("dealId", String.valueOf(dealId));
        Observable o = BenRequestUtil.build(OrderApi.class).getDealDetail(map)
                .map(new HttpResultFunc<OrderListItemEntity>());
        toSubscribe(o, subscriber);

    }

    // 删除所有订单
    public void deleteDeal(int dealId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // The deal id goes in a JSON body to the hideDeal endpoint, while deleteOrder below keys
        // its body by orderId.
        map.put("dealId", String.valueOf(dealId));
        Observable o = BenRequestUtil.build(OrderApi.class).postDeleteDeal(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 删除单个订单
    public void deleteOrder(int orderId, Subscriber subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        Observable o = BenRequestUtil.build(OrderApi.class).postDeleteOrder(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 取消订单
    public void cancelDeal(String cancleReason, int dealId, Subscriber subscriber) {
        // cancelDeal keys the request by dealId and cancelOrderNew by orderId; both send the
        // reason unchanged as cancelReason.
        Map<String, String> map = new HashMap<>();
        map.put("cancelReason", cancleReason);
        map.put("dealId", String.valueOf(dealId));
        Observable o = BenRequestUtil.build(OrderApi.class).postCancelDeal(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 取消订单
    public void cancelOrderNew(String cancleReason, int orderId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("cancelReason", cancleReason);
        map.put("orderId", String.valueOf(orderId));
        Observable o = BenRequestUtil.build(OrderApi.class).postCancelOrder(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 确认收货
    public void confirmReceivedCargo(int orderId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        Observable o = BenRequestUtil.build(OrderApi.class).postConfirmReceive(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 提醒发货
    public void remindSendCargo(int orderId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        Observable o = BenRequestUtil.build(OrderApi.class).postSendRemindOfSending(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o, subscriber);
    }

    // 获取组合购买的订单信息
    public void getGroupBuyOrderInfo(int hostDealId, Subscriber subscriber) {
        Map<String, String> map = new HashMap<>();
        // Sent as the hostDealId query parameter of the group-detail endpoint.
        map.put("hostDealId", String.valueOf(hostDealId));
        Observable o = BenRequestUtil.build(OrderApi.class).getGroupOrderInfo(map)
                .map(new HttpResultFunc<GroupOrderInfoEntity>());
        toSubscribe(o, subscriber);
    }

}
