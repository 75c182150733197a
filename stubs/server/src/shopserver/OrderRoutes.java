/*
 * Part of the shop backend stand-in: the paths of the orders, comments and refunds.
 *
 * Orders are the deals that CartRoutes keeps in the Store (see there for the status codes). The
 * order lists filter by the tab's status: 1 unpaid, 2 to ship (2, 12, 13), 3 to receive (3, 14),
 * 4 to pick up (10, 11), 8 items of completed orders still to comment on; any other number matches
 * that status, none lists everything.
 */
package shopserver;

import shopserver.CartRoutes.Deal;
import shopserver.CartRoutes.Item;
import shopserver.CartRoutes.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {

    /** A refund request of one order. */
    static class Refund {
        int returnId;
        String orderCancelNo;
        int orderId;
        int userId;
        String refundReason;
        String detailReason;
        float refundAmount;
        int totalPostage;
        String imgUrl;
        /** 0 under review, 1 refunded, 2 refused. */
        int status;
        long createTime;
        List<Item> items = new ArrayList<>();
    }

    void register(ShopServer server) {
        List<Refund> refunds = server.store.refunds;
        server.route("GET", "order/myOrders", request -> {
            Store.User user = request.user();
            CartRoutes.closeExpired(request.store);
            String status = request.param("status");
            int pageNo = request.intParam("pageNo", 1);
            int pageSize = request.intParam("pageSize", 10);
            List<Object> rows = new ArrayList<>();
            for (Deal deal : newestFirst(request.store, user)) {
                if ("8".equals(status)) {
                    // One row per item still to comment on, shaped as a deal with that item alone.
                    for (Order order : visible(deal)) {
                        for (Item item : order.items) {
                            if (order.status == 4 && item.assessmentStatus == 0) {
                                rows.add(dealView(deal, Collections.singletonList(order), item));
                            }
                        }
                    }
                    continue;
                }
                List<Order> matching = new ArrayList<>();
                for (Order order : visible(deal)) {
                    if (matches(status, order.status)) {
                        matching.add(order);
                    }
                }
                if (!matching.isEmpty()) {
                    rows.add(dealView(deal, matching, null));
                }
            }
            return CartRoutes.pageOf(rows, pageNo, pageSize);
        });

        // By orderId: that order; by dealId: the deal with all its orders.
        server.route("GET", "order/detail", request -> {
            Store.User user = request.user();
            if (request.param("orderId") != null) {
                Object[] found = order(request.store, user, request.intParam("orderId", 0));
                return orderView((Deal) found[0], (Order) found[1]);
            }
            Deal deal = CartRoutes.deal(request.store, user, request.intParam("dealId", 0));
            return dealView(deal, visible(deal), null);
        });

        server.route("POST", "order/cancelDeal", request -> {
            Deal deal = CartRoutes.deal(request.store, request.user(), request.intParam("dealId", 0));
            if (deal.status != 1) {
                throw new ShopServer.ApiError("400", "该订单不能取消");
            }
            for (Order order : deal.orders) {
                setStatus(order, 5);
            }
            deal.syncStatus();
            return null;
        });

        // A paid order not yet on its way is cancelled (and refunded).
        server.route("POST", "order/cancelOrder", request -> {
            Object[] found = order(request.store, request.user(), request.intParam("orderId", 0));
            Deal deal = (Deal) found[0];
            Order order = (Order) found[1];
            if (order.payStatus != 2 || order.status != 2) {
                throw new ShopServer.ApiError("400", "该订单不能取消");
            }
            setStatus(order, 5);
            order.canRefund = false;
            deal.syncStatus();
            return null;
        });

        server.route("POST", "order/hideDeal", request -> {
            Deal deal = CartRoutes.deal(request.store, request.user(), request.intParam("dealId", 0));
            for (Order order : visible(deal)) {
                if (order.status != 4 && order.status != 5) {
                    throw new ShopServer.ApiError("400", "该订单不能删除");
                }
            }
            deal.isDelete = 1;
            for (Order order : deal.orders) {
                order.isDelete = 1;
            }
            return null;
        });

        server.route("POST", "order/hideOrder", request -> {
            Object[] found = order(request.store, request.user(), request.intParam("orderId", 0));
            Order order = (Order) found[1];
            if (order.status != 4 && order.status != 5) {
                throw new ShopServer.ApiError("400", "该订单不能删除");
            }
            order.isDelete = 1;
            return null;
        });

        server.route("POST", "order/confirmReceive", request -> {
            Object[] found = order(request.store, request.user(), request.intParam("orderId", 0));
            Order order = (Order) found[1];
            if (order.status != 3 && order.status != 14) {
                throw new ShopServer.ApiError("400", "该订单不能确认收货");
            }
            setStatus(order, 4);
            order.confirmStatus = 1;
            order.settlementStatus = 1;
            ((Deal) found[0]).syncStatus();
            return null;
        });

        // Allowed while a paid order waits to be sent; nothing changes.
        server.route("POST", "order/remindSend", request -> {
            Object[] found = order(request.store, request.user(), request.intParam("orderId", 0));
            Order order = (Order) found[1];
            if (!Arrays.asList(2, 10, 11, 12, 13).contains(order.status)) {
                throw new ShopServer.ApiError("400", "该订单无需提醒发货");
            }
            return null;
        });

        server.route("POST", "assessment/addAssessment", request -> {
            Store.User user = request.user();
            String content = request.param("originalAssessmentContent1");
            if (content == null || content.trim().isEmpty()) {
                throw new ShopServer.ApiError("400", "评价内容不能为空");
            }
            int itemId = request.intParam("orderItemId", 0);
            for (Deal deal : request.store.deals) {
                for (Order order : deal.orders) {
                    for (Item item : order.items) {
                        if (item.orderItemId == itemId && deal.userId == user.userId) {
                            if (order.status != 4 || item.assessmentStatus == 1) {
                                throw new ShopServer.ApiError("400", "该商品不能评价");
                            }
                            item.assessmentStatus = 1;
                            item.assessment = new LinkedHashMap<>();
                            item.assessment.put("userId", user.userId);
                            item.assessment.put("originalAssessmentContent1", content.trim());
                            item.assessment.put("photos", request.param("photos"));
                            item.assessment.put("isActive", request.param("isActive"));
                            item.assessment.put("createTime", System.currentTimeMillis());
                            return null;
                        }
                    }
                }
            }
            throw new ShopServer.ApiError("404", "订单商品不存在");
        });

        // One image (any file part, e.g. "imgURL"); the answer is the URL it is served at.
        server.route("POST", "upload/imgs", request -> {
            request.user();
            for (String value : request.parts.values()) {
                if (value.startsWith(request.store.fileBaseUrl)) {
                    return value;
                }
            }
            throw new ShopServer.ApiError("400", "没有上传文件");
        });

        server.route("POST", "orderCancel/addOrderCancel", request -> {
            Store.User user = request.user();
            Object[] found = order(request.store, user, request.intParam("orderId", 0));
            Order order = (Order) found[1];
            String reason = request.param("refundReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ShopServer.ApiError("400", "请选择退款原因");
            }
            if (!order.canRefund) {
                throw new ShopServer.ApiError("400", "该订单不能申请退款");
            }
            Refund refund = new Refund();
            refund.returnId = refunds.size() + 1;
            refund.orderCancelNo = String.format("R%08d", order.orderId * 10 + refund.returnId);
            refund.orderId = order.orderId;
            refund.userId = user.userId;
            refund.refundReason = reason;
            refund.detailReason = request.param("detailReason");
            refund.refundAmount = order.paymentAmount;
            refund.totalPostage = order.totalPostage;
            refund.imgUrl = request.param("imgURL");
            refund.createTime = System.currentTimeMillis();
            refund.items.addAll(order.items);
            refunds.add(refund);
            order.canRefund = false;
            return null;
        });

        server.route("GET", "orderCancel/getOrderCancels", request -> {
            Store.User user = request.user();
            List<Object> rows = new ArrayList<>();
            for (int i = refunds.size() - 1; i >= 0; i--) {
                Refund refund = refunds.get(i);
                if (refund.userId == user.userId) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("returnId", refund.returnId);
                    row.put("orderId", refund.orderId);
                    row.put("orderItems", refundItems(refund));
                    row.put("refundAmount", refund.refundAmount);
                    row.put("totalPostage", refund.totalPostage);
                    row.put("createTime", refund.createTime);
                    row.put("statusName", new String[]{"退款审核中", "退款成功", "审核不通过"}[refund.status]);
                    rows.add(row);
                }
            }
            return CartRoutes.pageOf(rows, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        // The latest refund of an order (the app asks by the order's id).
        server.route("GET", "orderCancel/getOrderCancelDetail", request -> {
            Store.User user = request.user();
            int orderId = request.intParam("orderId", 0);
            for (int i = refunds.size() - 1; i >= 0; i--) {
                Refund refund = refunds.get(i);
                if (refund.userId == user.userId && refund.orderId == orderId) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("returnId", refund.returnId);
                    detail.put("orderCancelNo", refund.orderCancelNo);
                    detail.put("orderId", refund.orderId);
                    detail.put("refundReason", refund.refundReason);
                    detail.put("detailReason", refund.detailReason);
                    detail.put("orderItems", refundItems(refund));
                    detail.put("refundAmount", refund.refundAmount);
                    detail.put("postageAmount", refund.totalPostage);
                    detail.put("imgUrl", refund.imgUrl);
                    return detail;
                }
            }
            throw new ShopServer.ApiError("404", "退款申请不存在");
        });
    }

    private static boolean matches(String status, int orderStatus) {
        if (status == null || status.isEmpty()) {
            return true;
        }
        switch (status) {
            case "2":
                return orderStatus == 2 || orderStatus == 12 || orderStatus == 13;
            case "3":
                return orderStatus == 3 || orderStatus == 14;
            case "4":
                return orderStatus == 10 || orderStatus == 11;
            default:
                return status.equals(String.valueOf(orderStatus));
        }
    }

    private static void setStatus(Order order, int status) {
        order.status = status;
        order.updateTime = System.currentTimeMillis();
    }

    private static List<Deal> newestFirst(Store store, Store.User user) {
        List<Deal> deals = new ArrayList<>();
        for (Deal deal : store.deals) {
            if (deal.userId == user.userId && deal.isDelete == 0) {
                deals.add(deal);
            }
        }
        deals.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return deals;
    }

    private static List<Order> visible(Deal deal) {
        List<Order> orders = new ArrayList<>();
        for (Order order : deal.orders) {
            if (order.isDelete == 0) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** {deal, order} of the user's order with that id. */
    private static Object[] order(Store store, Store.User user, int orderId) {
        CartRoutes.closeExpired(store);
        for (Deal deal : store.deals) {
            for (Order order : deal.orders) {
                if (order.orderId == orderId && deal.userId == user.userId && order.isDelete == 0) {
                    return new Object[]{deal, order};
                }
            }
        }
        throw new ShopServer.ApiError("404", "订单不存在");
    }

    /** A deal as OrderListItemEntity reads it, with the given orders (and only one item if given). */
    private static Map<String, Object> dealView(Deal deal, List<Order> orders, Item onlyItem) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("dealId", deal.dealId);
        view.put("dealCode", deal.dealCode);
        view.put("payStatus", deal.payStatus);
        view.put("status", deal.status);
        view.put("postageAmount", deal.postageAmount);
        view.put("dealAmount", deal.dealAmount);
        view.put("createTime", deal.createTime);
        view.put("hostDealId", deal.hostDealId);
        List<Object> orderViews = new ArrayList<>();
        for (Order order : orders) {
            Map<String, Object> orderView = orderView(deal, order);
            if (onlyItem != null) {
                orderView.put("items", Collections.singletonList(itemView(deal, order, onlyItem)));
            }
            orderViews.add(orderView);
        }
        view.put("orders", orderViews);
        return view;
    }

    /** An order as OrderItemEntity reads it (never with an orderCancel: the app can't copy one). */
    private static Map<String, Object> orderView(Deal deal, Order order) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("orderId", order.orderId);
        view.put("orderNo", order.orderNo);
        view.put("dealId", deal.dealId);
        view.put("status", order.status);
        view.put("payStatus", order.payStatus);
        view.put("orderType", deal.orderType);
        view.put("hostDealId", deal.hostDealId);
        view.put("isColdChain", order.isColdChain);
        view.put("packageNo", order.packageNo);
        view.put("deliveryAddress", order.deliveryAddress);
        view.put("originalAmount", order.originalAmount);
        view.put("couponAmount", 0);
        view.put("totalPostage", order.totalPostage);
        view.put("paymentAmount", order.paymentAmount);
        view.put("canRefund", order.canRefund);
        view.put("confirmStatus", order.confirmStatus);
        view.put("settlementStatus", order.settlementStatus);
        view.put("isDelete", order.isDelete);
        view.put("hasInvoice", 1);
        view.put("createTime", deal.createTime);
        view.put("updateTime", order.updateTime);
        view.put("userId", deal.userId);
        Map<String, Object> orderDeal = new LinkedHashMap<>();
        orderDeal.put("dealId", deal.dealId);
        orderDeal.put("hostDealId", deal.hostDealId);
        orderDeal.put("dealCode", deal.dealCode);
        orderDeal.put("orderAmount", deal.orderAmount);
        orderDeal.put("dealAmount", deal.dealAmount);
        orderDeal.put("originalAmount", deal.originalAmount);
        orderDeal.put("postageAmount", deal.postageAmount);
        orderDeal.put("payStatus", deal.payStatus);
        orderDeal.put("status", deal.status);
        orderDeal.put("createTime", deal.createTime);
        orderDeal.put("userId", deal.userId);
        view.put("orderDeal", orderDeal);
        if (deal.address != null) {
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("orderId", order.orderId);
            address.put("dealId", deal.dealId);
            address.put("userAddressId", deal.address.has("userAddressId") ? deal.address.get("userAddressId").getAsInt() : 0);
            address.put("receiverName", string(deal.address, "receiverName"));
            address.put("mobile", string(deal.address, "mobile"));
            address.put("receiveAddress", string(deal.address, "receiveAddress"));
            address.put("detailAddress", string(deal.address, "detailAddress"));
            view.put("orderAddress", address);
        }
        List<Object> items = new ArrayList<>();
        for (Item item : order.items) {
            items.add(itemView(deal, order, item));
        }
        view.put("items", items);
        return view;
    }

    private static Map<String, Object> itemView(Deal deal, Order order, Item item) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("orderItemId", item.orderItemId);
        view.put("orderId", order.orderId);
        view.put("dealId", deal.dealId);
        view.put("productSkuId", item.productSkuId);
        view.put("productName", item.productName);
        view.put("imageUrls", item.imageUrls);
        view.put("skuSpecification", item.skuSpecification);
        view.put("unitPrice", item.unitPrice);
        view.put("marketPrice", item.marketPrice);
        view.put("num", item.num);
        view.put("status", order.status);
        view.put("assessmentStatus", item.assessmentStatus);
        view.put("createTime", deal.createTime);
        return view;
    }

    private static List<Object> refundItems(Refund refund) {
        List<Object> items = new ArrayList<>();
        for (Item item : refund.items) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("productSkuId", item.productSkuId);
            view.put("productName", item.productName);
            view.put("unitPrice", item.unitPrice);
            view.put("num", item.num);
            view.put("refundId", refund.returnId);
            view.put("imageUrls", item.imageUrls);
            view.put("skuSpecification", item.skuSpecification);
            items.add(view);
        }
        return items;
    }

    private static String string(com.google.gson.JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
