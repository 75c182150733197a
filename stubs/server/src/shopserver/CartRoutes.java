/*
 * Part of the shop backend stand-in: the paths of the cart, order confirmation, deals and payment.
 *
 * A checkout makes a deal (one payment) holding one order (package) per warehouse. Status codes are
 * the ones the app's screens show (OrderUtils): 1 unpaid, 2 paid, 10/11 being picked up, 12/13 to
 * ship, 3/14 to receive, 4 completed, 5 cancelled. payStatus is 1 unpaid and 2 paid. An unpaid deal
 * closes (status 5) 15 minutes after it was made. Nothing here pays a deal: the payment stand-ins
 * answer unpaid.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartRoutes {

    /** An unpaid deal closes this long after it was made. */
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    /** Postage of a warehouse's package below the free-shipping amount. */
    static final int POSTAGE = 10;
    static final float FREE_SHIPPING_AMOUNT = 99f;

    /** One product line of an order. */
    public static class Item {
        public int orderItemId;
        public int productSkuId;
        public String productName;
        public String imageUrls;
        public String skuSpecification;
        public float unitPrice;
        public float marketPrice;
        public int num;
        /** 1 once the buyer commented on it. */
        public int assessmentStatus;
        /** The buyer's comment: content, photos, isActive ("0" anonymous), createTime. */
        public Map<String, Object> assessment;
    }

    /** One order: the package of one warehouse within a deal. */
    public static class Order {
        public int orderId;
        public String orderNo;
        public int status = 1;
        public int payStatus = 1;
        public int packageNo;
        public int warehouseId;
        public String deliveryAddress;
        public int isColdChain;
        public float originalAmount;
        public int totalPostage;
        public float paymentAmount;
        public boolean canRefund;
        public int confirmStatus;
        public int settlementStatus;
        public int isDelete;
        public long updateTime;
        public List<Item> items = new ArrayList<>();
    }

    /** One checkout (one payment) of a user. */
    public static class Deal {
        public int dealId;
        public String dealCode;
        public int userId;
        /** 1 normal, 2 group buy. */
        public int orderType = 1;
        /** The group offer a group-buy deal belongs to (0 for a normal deal). */
        public int groupId;
        /** 0 for a deal that opens a group; for a normal deal its own id (the app tags 0 as "团"). */
        public int hostDealId;
        public int status = 1;
        public int payStatus = 1;
        public int isDelete;
        public long createTime;
        public float originalAmount;
        public float postageAmount;
        public float dealAmount;
        /** Number of pieces bought. */
        public int orderAmount;
        public JsonObject address;
        public List<Order> orders = new ArrayList<>();

        /** The deal's status: that of its orders when they agree, else 2 (paid). */
        void syncStatus() {
            int first = orders.isEmpty() ? status : orders.get(0).status;
            boolean same = true;
            for (Order order : orders) {
                same &= order.status == first;
            }
            status = same ? first : 2;
        }
    }

    void register(ShopServer server) {
        seedDeals(server.store);

        server.route("GET", "shoppingCart/show", request -> cartView(request.store, request.user()));

        // Without add: num is the line's new quantity (0 removes it). With add=true: num is added.
        server.route("POST", "shoppingCart/edit", request -> {
            Store.User user = request.user();
            Store.Sku sku = request.store.sku(request.intParam("productSkuId", 0));
            int num = request.intParam("num", 0);
            boolean add = "true".equals(request.param("add"));
            Store.CartLine line = null;
            for (Store.CartLine each : user.cart) {
                if (each.productSkuId == sku.productSkuId) {
                    line = each;
                }
            }
            int newNum = add ? (line == null ? 0 : line.buyNum) + num : num;
            if (add && num <= 0 || newNum < 0) {
                throw new ShopServer.ApiError("400", "数量不正确");
            }
            if (newNum > sku.inventory) {
                throw new ShopServer.ApiError("400", "库存不足");
            }
            if (newNum == 0) {
                user.cart.remove(line);
            } else if (line == null) {
                line = new Store.CartLine();
                line.productSkuId = sku.productSkuId;
                line.buyNum = newNum;
                user.cart.add(line);
            } else {
                line.buyNum = newNum;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shoppingCartId", user.userId);
            result.put("userId", user.userId);
            int total = 0;
            for (Store.CartLine each : user.cart) {
                total += each.buyNum;
            }
            result.put("totalNum", total);
            result.put("cartItems", cartView(request.store, user));
            return result;
        });

        server.route("GET", "userAddress/getDefault", request -> {
            List<JsonObject> addresses = addresses(request);
            for (JsonObject address : addresses) {
                if (address.has("isDefault") && address.get("isDefault").getAsInt() == 1) {
                    return address;
                }
            }
            return null;
        });

        server.route("GET", "userAddress/list", request -> {
            List<JsonObject> addresses = addresses(request);
            int pageNo = request.intParam("pageNo", 1);
            int pageSize = request.intParam("pageSize", 10);
            return pageOf(addresses, pageNo, pageSize);
        });

        // A preview: the lines grouped by warehouse with postage; nothing is made (no login needed).
        // A group order (activityType 1, as the app sends it) is priced as order/groupForIOS prices it.
        server.route("POST", "order/settlementForIOS", request -> {
            Deal deal = makeDeal(request, request.intParam("activityType", 0) == 1);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("dealAmount", deal.dealAmount);
            result.put("postageAmount", deal.postageAmount);
            result.put("originalAmount", deal.originalAmount);
            result.put("orderAmount", deal.orderAmount);
            result.put("orderSource", request.intParam("orderSource", 3));
            List<Object> storages = new ArrayList<>();
            for (Order order : deal.orders) {
                Map<String, Object> storage = new LinkedHashMap<>();
                storage.put("warehouseId", order.warehouseId);
                storage.put("deliveryAddress", order.deliveryAddress);
                storage.put("orderSize", 1);
                storage.put("totalPostage", order.totalPostage);
                storage.put("orderAmount", order.originalAmount);
                storage.put("paymentAmount", order.paymentAmount);
                storage.put("packageMailAmount", FREE_SHIPPING_AMOUNT);
                List<Object> packages = new ArrayList<>();
                packages.add(packageView(order));
                storage.put("orders", packages);
                storages.add(storage);
            }
            result.put("wListOrder", storages);
            return result;
        });

        server.route("POST", "order/addForIOS", request -> submit(request, false));

        // A group buy: hostDealId 0 opens a new group, another value joins that deal's group.
        server.route("POST", "order/groupForIOS", request -> submit(request, true));

        server.route("POST", "order/getPayAmount", request -> {
            Store.User user = request.user();
            Deal deal = deal(request.store, user, request.intParam("dealId", 0));
            StringBuilder names = new StringBuilder();
            for (Order order : deal.orders) {
                for (Item item : order.items) {
                    names.append(names.length() == 0 ? "" : ",").append(item.productName);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("dealId", deal.dealId);
            // A deal that can no longer be paid gets -1, which disables paying.
            result.put("createTime", deal.status == 1 ? deal.createTime : -1);
            result.put("hostDealId", deal.hostDealId);
            result.put("productName", names.toString());
            result.put("dealAmount", deal.dealAmount);
            return result;
        });

        // The Alipay order string is made by the app; the payment itself never succeeds here.
        server.route("POST", "pay/payit", request -> {
            Deal deal = deal(request.store, request.user(), request.intParam("dealId", 0));
            payable(deal);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("dealId", deal.dealId);
            result.put("gateWay", request.param("gateWay"));
            return result;
        });

        // A WeChat prepay bill (read by the app from the raw body's "data").
        server.route("POST", "wxpayte/payitForAPP", request -> {
            Deal deal = deal(request.store, request.user(), request.intParam("dealId", 0));
            payable(deal);
            // The bill is built from fixed values and the deal, with no call to WeChat Pay:
            // prepay_id is "wx" plus the deal code, and nonce_str is the deal's creation time in
            // hex. WeChat Pay's unified order, by contrast, issues the prepay id and a random
            // nonce itself and signs the fields it returns.
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("appid", "YOUR_WECHAT_APP_ID");
            bill.put("mch_id", "0000000000");
            bill.put("nonce_str", Long.toHexString(deal.createTime));
            bill.put("prepay_id", "wx" + deal.dealCode);
            bill.put("result_code", "SUCCESS");
            bill.put("return_code", "SUCCESS");
            bill.put("return_msg", "OK");
            bill.put("sign", "");
            bill.put("trade_type", "APP");
            return bill;
        });
    }

    /** The user's cart lines as the app's CartItemEntity reads them. */
    static List<Object> cartView(Store store, Store.User user) {
        List<Object> lines = new ArrayList<>();
        for (Store.CartLine line : user.cart) {
            Store.Sku sku = store.sku(line.productSkuId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productSkuId", sku.productSkuId);
            item.put("productId", sku.productId);
            item.put("buyNum", line.buyNum);
            item.put("isSelected", line.isSelected);
            item.put("unitPrice", sku.unitPrice);
            item.put("marketPrice", sku.marketPrice);
            item.put("imageUrls", sku.imageUrls);
            item.put("imageList", imageList(sku.imageUrls));
            item.put("skuSpecification", sku.skuSpecification);
            item.put("skuCode", "SKU" + sku.productSkuId);
            item.put("inventory", sku.inventory);
            item.put("salesQuantity", sku.salesQuantity);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("productId", sku.productId);
            product.put("name", sku.name);
            product.put("description", sku.description);
            product.put("imageUrls", sku.imageUrls);
            product.put("imageList", imageList(sku.imageUrls));
            item.put("product", product);
            lines.add(item);
        }
        return lines;
    }

    /** The caller's addresses; the address paths answer "用户未登录" without a login, as the app expects. */
    static List<JsonObject> addresses(ShopServer.Request request) {
        Store.User user = request.store.userByToken(request.token);
        if (user == null) {
            throw new ShopServer.ApiError("401", "用户未登录");
        }
        List<JsonObject> result = new ArrayList<>();
        // Read through JSON, so any element type of the addresses list will do.
        for (JsonElement each : Store.GSON.toJsonTree(user.addresses).getAsJsonArray()) {
            JsonObject address = each.getAsJsonObject();
            if (!address.has("isDelete") || address.get("isDelete").getAsInt() == 0) {
                result.add(address);
            }
        }
        return result;
    }

    static Map<String, Object> pageOf(List<?> all, int pageNo, int pageSize) {
        Map<String, Object> page = new LinkedHashMap<>();
        List<?> rows = Store.page(all, pageNo, pageSize);
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("totalCount", all.size());
        page.put("pageCount", rows.size());
        page.put("pages", (all.size() + pageSize - 1) / Math.max(1, pageSize));
        page.put("result", rows);
        return page;
    }

    private Object submit(ShopServer.Request request, boolean group) {
        Store.User user = request.user();
        int addressId = request.intParam("addressId", 0);
        JsonObject address = null;
        for (JsonObject each : addresses(request)) {
            if (each.has("userAddressId") && each.get("userAddressId").getAsInt() == addressId) {
                address = each;
            }
        }
        if (address == null) {
            throw new ShopServer.ApiError("400", "请选择收货地址");
        }
        Deal deal = makeDeal(request, group);
        Store store = request.store;
        deal.userId = user.userId;
        deal.address = address;
        deal.createTime = System.currentTimeMillis();
        deal.dealId = nextDealId(store);
        deal.dealCode = String.format("D%08d", deal.dealId);
        int orderId = nextOrderId(store);
        int itemId = nextItemId(store);
        for (Order order : deal.orders) {
            order.orderId = orderId++;
            order.orderNo = String.format("O%08d", order.orderId);
            order.updateTime = deal.createTime;
            for (Item item : order.items) {
                item.orderItemId = itemId++;
            }
        }
        if (group) {
            int hostDealId = request.intParam("hostDealId", 0);
            deal.orderType = 2;
            deal.hostDealId = hostDealId;
            // The group order joins its group (or opens one) among GroupRoutes' teams.
            GroupRoutes.Team team = GroupRoutes.joinGroup(store, user,
                    deal.orders.get(0).items.get(0).productSkuId, hostDealId, deal.dealId);
            deal.groupId = team.offerId;
        } else {
            deal.hostDealId = deal.dealId;
        }
        store.deals.add(deal);
        // The bought lines leave the cart.
        for (Order order : deal.orders) {
            for (Item item : order.items) {
                user.cart.removeIf(line -> line.productSkuId == item.productSkuId);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("dealId", deal.dealId);
        result.put("dealCode", deal.dealCode);
        result.put("dealAmount", deal.dealAmount);
        result.put("postageAmount", deal.postageAmount);
        result.put("originalAmount", deal.originalAmount);
        result.put("orderAmount", deal.orderAmount);
        result.put("userId", user.userId);
        result.put("orderSource", request.intParam("orderSource", 3));
        List<Object> orders = new ArrayList<>();
        for (Order order : deal.orders) {
            orders.add(packageView(order));
        }
        result.put("orders", orders);
        return result;
    }

    /**
     * The deal that skuIdsAndNum ("sku:num,sku:num") describes, one order per warehouse in the order
     * the warehouses first appear, with postage and totals; ids are left unset.
     */
    private static Deal makeDeal(ShopServer.Request request, boolean group) {
        String spec = request.required("skuIdsAndNum");
        Deal deal = new Deal();
        Map<Integer, Order> byWarehouse = new LinkedHashMap<>();
        for (String pair : spec.split(",")) {
            String[] parts = pair.trim().split(":");
            int skuId;
            int num;
            try {
                skuId = Integer.parseInt(parts[0].trim());
                num = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1;
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError("400", "参数错误: skuIdsAndNum");
            }
            Store.Sku sku = request.store.sku(skuId);
            if (num <= 0) {
                throw new ShopServer.ApiError("400", "数量不正确");
            }
            if (num > sku.inventory) {
                throw new ShopServer.ApiError("400", sku.name + "库存不足");
            }
            Order order = byWarehouse.get(sku.warehouseId);
            if (order == null) {
                order = new Order();
                order.warehouseId = sku.warehouseId;
                JsonObject warehouse = warehouse(request.store, sku.warehouseId);
                order.deliveryAddress = warehouse.get("deliveryAddress").getAsString();
                order.isColdChain = warehouse.get("isColdChain").getAsInt();
                order.packageNo = byWarehouse.size() + 1;
                byWarehouse.put(sku.warehouseId, order);
            }
            Item item = new Item();
            item.productSkuId = sku.productSkuId;
            item.productName = sku.name;
            item.imageUrls = sku.imageUrls;
            item.skuSpecification = sku.skuSpecification;
            item.unitPrice = group ? groupPrice(request.store, sku) : sku.unitPrice;
            item.marketPrice = sku.marketPrice;
            item.num = num;
            order.items.add(item);
        }
        deal.orders.addAll(byWarehouse.values());
        total(deal);
        return deal;
    }

    /** The group price of a SKU from GroupRoutes' offers, else its unit price. */
    private static float groupPrice(Store store, Store.Sku sku) {
        for (GroupRoutes.Offer offer : store.groupBuys.offers) {
            if (offer.productSkuId == sku.productSkuId) {
                return offer.price;
            }
        }
        return sku.unitPrice;
    }

    /** Sums the orders (goods, postage below the free-shipping amount) into the deal. */
    static void total(Deal deal) {
        BigDecimal goodsAll = BigDecimal.ZERO;
        BigDecimal postageAll = BigDecimal.ZERO;
        int pieces = 0;
        for (Order order : deal.orders) {
            BigDecimal goods = BigDecimal.ZERO;
            for (Item item : order.items) {
                goods = goods.add(new BigDecimal(String.valueOf(item.unitPrice)).multiply(BigDecimal.valueOf(item.num)));
                pieces += item.num;
            }
            order.totalPostage = goods.compareTo(new BigDecimal(String.valueOf(FREE_SHIPPING_AMOUNT))) < 0 ? POSTAGE : 0;
            order.originalAmount = money(goods);
            order.paymentAmount = money(goods.add(BigDecimal.valueOf(order.totalPostage)));
            goodsAll = goodsAll.add(goods);
            postageAll = postageAll.add(BigDecimal.valueOf(order.totalPostage));
        }
        deal.originalAmount = money(goodsAll);
        deal.postageAmount = money(postageAll);
        deal.dealAmount = money(goodsAll.add(postageAll));
        deal.orderAmount = pieces;
    }

    private static float money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** A package as the confirm screen's ConfirmOrderItemEntity reads it. */
    private static Map<String, Object> packageView(Order order) {
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("packageNo", order.packageNo);
        pack.put("originalAmount", order.originalAmount);
        pack.put("paymentAmount", order.paymentAmount);
        pack.put("totalPostage", order.totalPostage);
        pack.put("isColdChain", order.isColdChain);
        pack.put("deliveryAddress", order.deliveryAddress);
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("expressName", order.isColdChain == 1 ? "冷链快递" : "普通快递");
        pack.put("orderAddress", express);
        List<Object> items = new ArrayList<>();
        for (Item item : order.items) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("productSkuId", item.productSkuId);
            line.put("productName", item.productName);
            line.put("imageUrls", item.imageUrls);
            line.put("unitPrice", item.unitPrice);
            line.put("marketPrice", item.marketPrice);
            line.put("num", item.num);
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("productSkuId", item.productSkuId);
            sku.put("skuSpecification", item.skuSpecification);
            line.put("productSku", sku);
            items.add(line);
        }
        pack.put("items", items);
        return pack;
    }

    private static JsonObject warehouse(Store store, int warehouseId) {
        for (JsonElement each : store.seed.getAsJsonArray("warehouses")) {
            if (each.getAsJsonObject().get("warehouseId").getAsInt() == warehouseId) {
                return each.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError("404", "仓库不存在");
    }

    /** The user's deal with that id (closing it first if its time to pay ran out). */
    static Deal deal(Store store, Store.User user, int dealId) {
        closeExpired(store);
        for (Deal deal : store.deals) {
            if (deal.dealId == dealId && deal.userId == user.userId && deal.isDelete == 0) {
                return deal;
            }
        }
        throw new ShopServer.ApiError("404", "订单不存在");
    }

    private static void payable(Deal deal) {
        if (deal.status != 1) {
            throw new ShopServer.ApiError("400", "订单已关闭或已支付");
        }
    }

    /** Unpaid deals older than the time to pay are cancelled. */
    static void closeExpired(Store store) {
        long now = System.currentTimeMillis();
        for (Deal deal : store.deals) {
            if (deal.status == 1 && now - deal.createTime > PAY_WINDOW) {
                for (Order order : deal.orders) {
                    order.status = 5;
                    order.updateTime = now;
                }
                deal.syncStatus();
            }
        }
    }

    private static int nextDealId(Store store) {
        int max = 100;
        for (Deal deal : store.deals) {
            max = Math.max(max, deal.dealId);
        }
        return max + 1;
    }

    private static int nextOrderId(Store store) {
        int max = 500;
        for (Deal deal : store.deals) {
            for (Order order : deal.orders) {
                max = Math.max(max, order.orderId);
            }
        }
        return max + 1;
    }

    private static int nextItemId(Store store) {
        int max = 800;
        for (Deal deal : store.deals) {
            for (Order order : deal.orders) {
                for (Item item : order.items) {
                    max = Math.max(max, item.orderItemId);
                }
            }
        }
        return max + 1;
    }

    private static List<String> imageList(String imageUrls) {
        List<String> list = new ArrayList<>();
        if (imageUrls != null) {
            for (String url : imageUrls.split(",")) {
                if (!url.trim().isEmpty()) {
                    list.add(url.trim());
                }
            }
        }
        return list;
    }

    /**
     * The seed's "orderDeals": deals of the seeded users in each status (all sent to one address),
     * so the order screens have something to show. Each names its orders' status and lines
     * ("sku:num"); times are minutes before the server started; paid orders may be refunded.
     */
    private static void seedDeals(Store store) {
        if (!store.seed.has("orderDeals")) {
            return;
        }
        long now = System.currentTimeMillis();
        int itemId = 801;
        JsonObject seeded = store.seed.getAsJsonObject("orderDeals");
        for (JsonElement each : seeded.getAsJsonArray("deals")) {
            JsonObject seed = each.getAsJsonObject();
            Deal deal = new Deal();
            deal.dealId = seed.get("dealId").getAsInt();
            deal.dealCode = String.format("D%08d", deal.dealId);
            deal.userId = seed.get("userId").getAsInt();
            deal.createTime = now - seed.get("minutesAgo").getAsLong() * 60 * 1000L;
            deal.hostDealId = deal.dealId;
            deal.address = seeded.getAsJsonObject("address");
            JsonArray orders = seed.getAsJsonArray("orders");
            for (int i = 0; i < orders.size(); i++) {
                JsonObject o = orders.get(i).getAsJsonObject();
                Order order = new Order();
                order.orderId = o.get("orderId").getAsInt();
                order.orderNo = String.format("O%08d", order.orderId);
                order.status = o.get("status").getAsInt();
                order.packageNo = i + 1;
                order.updateTime = deal.createTime;
                for (JsonElement line : o.getAsJsonArray("lines")) {
                    String[] parts = line.getAsString().split(":");
                    Store.Sku sku = store.sku(Integer.parseInt(parts[0]));
                    Item item = new Item();
                    item.orderItemId = itemId++;
                    item.productSkuId = sku.productSkuId;
                    item.productName = sku.name;
                    item.imageUrls = sku.imageUrls;
                    item.skuSpecification = sku.skuSpecification;
                    item.unitPrice = sku.unitPrice;
                    item.marketPrice = sku.marketPrice;
                    item.num = Integer.parseInt(parts[1]);
                    order.items.add(item);
                    order.warehouseId = sku.warehouseId;
                }
                JsonObject warehouse = warehouse(store, order.warehouseId);
                order.deliveryAddress = warehouse.get("deliveryAddress").getAsString();
                order.isColdChain = warehouse.get("isColdChain").getAsInt();
                boolean paid = order.status != 1 && !(order.status == 5 && o.has("unpaid"));
                order.payStatus = paid ? 2 : 1;
                order.canRefund = paid && order.status != 5;
                if (order.status == 4) {
                    order.confirmStatus = 1;
                    order.settlementStatus = 1;
                }
                deal.orders.add(order);
            }
            deal.payStatus = deal.orders.get(0).payStatus;
            total(deal);
            deal.syncStatus();
            store.deals.add(deal);
        }
    }
}
