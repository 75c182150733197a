/*
 * Part of the shop backend stand-in: the paths of the profile, addresses, favourites, footprints, messages and logistics.
 *
 * The records are those the other areas keep: a user's addresses, favourites and footprints on Store.User
 * (CartRoutes lists the addresses, ProductRoutes adds and removes favourites and footprints), the orders in
 * Store.deals (CartRoutes, OrderRoutes), the questions and replies in Store.groupBuys (GroupRoutes). Here they
 * are listed and the addresses edited. Paths the others serve are not registered again (exit, userAddress/list,
 * collect/edit, footprint/edit, order/myGroupBuy, upload/imgs); user/updateUserInfo replaces AccountRoutes' one.
 *
 * Messages (messageCenter) come from what happened in the store: type 1 a reply to one of the user's questions,
 * type 2 an order of the user on its way or delivered (status 3/14 shipped, 4 received), type 3 an activity
 * announcement to everyone. A message is unread (status 0) until a list page has shown it.
 *
 * Seed key "mine": this area's own accounts ("users"), their addresses, favourites and footprints, questions
 * with replies (added to GroupRoutes' questions), and the activity announcements.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MineRoutes {

    private static final long HOUR = 60 * 60 * 1000L;
    /** Message ids: the type's base plus the id of what the message is about. */
    private static final int NOTICE_BASE = 100000;
    private static final int LOGISTICS_BASE = 200000;
    private static final int ACTIVITY_BASE = 300000;

    /** An announcement that every user gets as an activity message. */
    static class Activity {
        int id;
        String message = "";
        String imageUrl = "";
        long sendTime;
    }

    /** This area's records, kept on Store.mine. */
    static class Data {
        final List<Activity> activities = new ArrayList<>();
        /** "userId:messageId" of the messages a user has seen in a list. */
        final Set<String> read = new HashSet<>();
    }

    /** One message of a user, made from the store's records when asked for. */
    private static class Message {
        int id;
        int type;
        String text;
        long sendTime;
        int sourceId;
        String imageUrl = "";
        GroupRoutes.Question question;
        CartRoutes.Deal deal;
        CartRoutes.Order order;
    }

    void register(ShopServer server) {
        seed(server.store);

        server.route("GET", "user/getUserInfo", request -> AccountRoutes.userJson(request.user()));

        // Only the fields sent and not empty change (the app sends an empty nickName to keep it).
        server.route("POST", "user/updateUserInfo", request -> {
            Store.User user = request.user();
            String nickName = request.param("nickName");
            if (nickName != null && !nickName.trim().isEmpty()) {
                if (nickName.trim().length() > 13) {
                    throw new ShopServer.ApiError("400", "昵称最多13个字符");
                }
                user.nickName = nickName.trim();
            }
            if (request.param("gender") != null && !request.param("gender").isEmpty()) {
                user.gender = request.intParam("gender", user.gender);
            }
            String birthday = request.param("birthdaySt");
            if (birthday != null && !birthday.isEmpty()) {
                user.birthday = birthdayMillis(birthday);
            }
            if (request.param("hometownId") != null && !request.param("hometownId").isEmpty()) {
                int id = request.intParam("hometownId", 0);
                if (cityPath(request.store.cities, id) == null) {
                    throw new ShopServer.ApiError("404", "地区不存在");
                }
                user.hometownId = id;
            }
            String imageUrl = request.param("imageUrl");
            if (imageUrl != null && !imageUrl.isEmpty()) {
                user.imageUrl = imageUrl;
            }
            return AccountRoutes.userJson(user);
        });

        // The area with its parent and grandparent (as far as there are any).
        server.route("GET", "prop/getGrandPaById", request -> {
            List<Store.City> path = cityPath(request.store.cities, request.intParam("grandsonId", 0));
            if (path == null) {
                throw new ShopServer.ApiError("404", "地区不存在");
            }
            Map<String, Object> node = null;
            for (int i = Math.max(0, path.size() - 3); i < path.size(); i++) {
                Map<String, Object> next = prop(path.get(i));
                next.put("parent", node);
                node = next;
            }
            return node;
        });

        // What the order tabs would list, counted: 1 unpaid, 2 to ship, 3 to receive, 4 to pick up (the
        // after-sale count, 5, is left out: the refunds are OrderRoutes' own).
        server.route("GET", "order/orderStatusNum", request -> {
            Store.User user = request.user();
            CartRoutes.closeExpired(request.store);
            int[] counts = new int[6];
            for (CartRoutes.Deal deal : request.store.deals) {
                if (deal.userId != user.userId || deal.isDelete != 0) {
                    continue;
                }
                boolean[] seen = new boolean[5];
                for (CartRoutes.Order order : deal.orders) {
                    int tab = orderTab(order);
                    if (order.isDelete == 0 && tab > 0) {
                        seen[tab] = true;
                    }
                }
                for (int tab = 1; tab < 5; tab++) {
                    counts[tab] += seen[tab] ? 1 : 0;
                }
            }
            // 5: after-sale, the refunds still under review.
            for (OrderRoutes.Refund refund : request.store.refunds) {
                counts[5] += refund.userId == user.userId && refund.status == 0 ? 1 : 0;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int tab = 1; tab < 6; tab++) {
                if (counts[tab] > 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("status", tab);
                    m.put("statusCount", counts[tab]);
                    out.add(m);
                }
            }
            return out;
        });

        registerAddresses(server);
        registerFavouritesAndFootprints(server);
        registerQuestions(server);
        registerMessages(server);
    }

    /** The order tab an order shows under: 1 unpaid, 2 to ship, 3 to receive, 4 to pick up, else 0. */
    private static int orderTab(CartRoutes.Order order) {
        switch (order.status) {
            case 1:
                return 1;
            case 2:
            case 12:
            case 13:
                return 2;
            case 3:
            case 14:
                return 3;
            case 10:
            case 11:
                return 4;
            default:
                return 0;
        }
    }

    // ---- addresses (CartRoutes lists them) ----

    private void registerAddresses(ShopServer server) {
        // Without userAddressId: a new address. With isDelete=1: removed. With only isDefault: the
        // default. Otherwise the address is updated (the region decides province and city).
        server.route("POST", "userAddress/edit", request -> {
            Store.User user = request.user();
            long now = System.currentTimeMillis();
            String idText = request.param("userAddressId");
            if (idText == null || idText.isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("userAddressId", nextAddressId(request.store));
                a.addProperty("userId", user.userId);
                a.addProperty("createTime", now);
                a.addProperty("isDelete", 0);
                fill(a, request);
                a.addProperty("updateTime", now);
                user.addresses.add(a);
                if (a.get("isDefault").getAsInt() == 1) {
                    clearOtherDefaults(user, a);
                }
                return a;
            }
            JsonObject a = ownAddress(user, request.intParam("userAddressId", 0));
            if ("1".equals(request.param("isDelete"))) {
                a.addProperty("isDelete", 1);
                a.addProperty("isDefault", 0);
            } else if (request.param("receiverName") == null && request.param("regionId") == null) {
                a.addProperty("isDefault", "1".equals(request.param("isDefault")) ? 1 : 0);
            } else {
                fill(a, request);
            }
            a.addProperty("updateTime", now);
            if (a.get("isDefault").getAsInt() == 1) {
                clearOtherDefaults(user, a);
            }
            return a;
        });
    }

    private static int nextAddressId(Store store) {
        int max = 0;
        for (Store.User u : store.users) {
            for (JsonObject a : u.addresses) {
                max = Math.max(max, a.get("userAddressId").getAsInt());
            }
        }
        return max + 1;
    }

    private static JsonObject ownAddress(Store.User user, int id) {
        for (JsonObject a : user.addresses) {
            if (a.get("userAddressId").getAsInt() == id && (!a.has("isDelete") || a.get("isDelete").getAsInt() == 0)) {
                return a;
            }
        }
        throw new ShopServer.ApiError("404", "地址不存在");
    }

    private static void fill(JsonObject a, ShopServer.Request request) {
        String name = request.required("receiverName").trim();
        String mobile = request.required("mobile").trim();
        String detail = request.required("detailAddress").trim();
        if (name.length() > 8) {
            throw new ShopServer.ApiError("400", "收货人姓名最多8个字符");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopServer.ApiError("400", "手机号码格式不正确");
        }
        a.addProperty("receiverName", name);
        a.addProperty("mobile", mobile);
        a.addProperty("detailAddress", detail);
        a.addProperty("telephone", request.param("telephone") == null ? "" : request.param("telephone"));
        a.addProperty("postCode", request.param("postCode") == null ? "" : request.param("postCode"));
        a.addProperty("isDefault", "1".equals(request.param("isDefault")) ? 1 : 0);
        fillRegion(a, request.store, request.intParam("regionId", 0));
    }

    /** Region, city and province from the area tree; receiveAddress = "P C D" + detail, as the app builds it. */
    private static void fillRegion(JsonObject a, Store store, int regionId) {
        List<Store.City> path = cityPath(store.cities, regionId);
        if (path == null || path.size() < 4) {
            throw new ShopServer.ApiError("400", "请选择省市区");
        }
        Store.City province = path.get(path.size() - 3);
        Store.City city = path.get(path.size() - 2);
        Store.City district = path.get(path.size() - 1);
        a.addProperty("regionId", district.propId);
        a.addProperty("cityId", city.propId);
        a.addProperty("provinceId", province.propId);
        a.addProperty("receiveAddress", province.propName + " " + city.propName + " " + district.propName
                + a.get("detailAddress").getAsString());
    }

    private static void clearOtherDefaults(Store.User user, JsonObject keep) {
        for (JsonObject a : user.addresses) {
            if (a != keep) {
                a.addProperty("isDefault", 0);
            }
        }
    }

    // ---- favourites and footprints (ProductRoutes adds and removes them, newest first) ----

    private void registerFavouritesAndFootprints(ShopServer server) {
        server.route("GET", "collect/list", request -> {
            Store.User user = request.user();
            int type = request.intParam("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Favourite f : user.favourites) {
                Store.Sku sku = skuOrNull(request.store, f.collectId);
                if (f.type == type && f.isDelete == 0 && sku != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", f.id);
                    m.put("type", f.type);
                    m.put("userId", f.userId);
                    m.put("collectId", f.collectId);
                    m.put("isDelete", f.isDelete);
                    m.put("createTime", f.createTime);
                    m.put("updateTime", f.updateTime);
                    m.put("productSku", sku(sku));
                    list.add(m);
                }
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("GET", "footprint/list", request -> {
            Store.User user = request.user();
            int type = request.intParam("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Footprint f : user.footprints) {
                Store.Sku sku = skuOrNull(request.store, f.footprintId);
                if (f.type == type && f.isDelete == 0 && sku != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", f.id);
                    m.put("type", f.type);
                    m.put("userId", f.userId);
                    m.put("createTime", f.createTime);
                    m.put("updateTime", f.updateTime);
                    m.put("isDelete", f.isDelete);
                    m.put("footprintId", f.footprintId);
                    m.put("productSku", sku(sku));
                    list.add(m);
                }
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });
    }

    // ---- questions (GroupRoutes keeps them) ----

    private void registerQuestions(ShopServer server) {
        // The user's own questions, newest first.
        server.route("GET", "productQuestion/myQuestionList", request -> {
            Store.User user = request.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (GroupRoutes.Question q : newestQuestions(request.store)) {
                if (q.userId == user.userId) {
                    list.add(question(request.store, q));
                }
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        // Others' questions about the products the user has bought (the user can answer them).
        server.route("GET", "productQuestion/atQuestionList", request -> {
            Store.User user = request.user();
            Set<Integer> bought = new HashSet<>();
            for (CartRoutes.Deal deal : request.store.deals) {
                if (deal.userId == user.userId && deal.payStatus == 2) {
                    for (CartRoutes.Order order : deal.orders) {
                        for (CartRoutes.Item item : order.items) {
                            bought.add(item.productSkuId);
                        }
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (GroupRoutes.Question q : newestQuestions(request.store)) {
                if (q.userId != user.userId && bought.contains(q.productSkuId)) {
                    list.add(question(request.store, q));
                }
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });
    }

    private static List<GroupRoutes.Question> newestQuestions(Store store) {
        List<GroupRoutes.Question> all = new ArrayList<>(store.groupBuys.questions);
        all.sort(Comparator.comparingLong((GroupRoutes.Question q) -> q.createTime).reversed());
        return all;
    }

    private static Map<String, Object> question(Store store, GroupRoutes.Question q) {
        Map<String, Object> m = GroupRoutes.questionJson(store, q);
        m.put("productSku", sku(store.sku(q.productSkuId)));
        return m;
    }

    // ---- messages ----

    private void registerMessages(ShopServer server) {
        server.route("GET", "messageCenter/msgCount", request -> {
            Store.User user = request.user();
            int count = 0;
            for (int type = 1; type <= 3; type++) {
                for (Message m : messages(request.store, user, type)) {
                    count += unread(request.store, user, m) ? 1 : 0;
                }
            }
            return count;
        });

        // The newest message of the type; null when the user has none of it.
        server.route("GET", "messageCenter/lastMsg", request -> {
            Store.User user = request.user();
            List<Message> mine = messages(request.store, user, request.intParam("type", 1));
            return mine.isEmpty() ? null : message(request.store, user, mine.get(0));
        });

        // A page of the type's messages, newest first; those on it are read from now on.
        server.route("GET", "messageCenter/msgList", request -> {
            Store.User user = request.user();
            List<Message> all = messages(request.store, user, request.intParam("type", 1));
            int pageNo = request.intParam("pageNo", 1);
            int pageSize = request.intParam("pageSize", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : Store.page(all, pageNo, pageSize)) {
                list.add(message(request.store, user, m));
                request.store.mine.read.add(user.userId + ":" + m.id);
            }
            Map<String, Object> page = page(all, pageNo, pageSize);
            page.put("result", list);
            return page;
        });
    }

    /** The user's messages of the type, newest first. */
    private static List<Message> messages(Store store, Store.User user, int type) {
        List<Message> out = new ArrayList<>();
        if (type == 1) {
            for (GroupRoutes.Reply reply : store.groupBuys.replies) {
                GroupRoutes.Question q = GroupRoutes.question(store, reply.questionId);
                if (q.userId == user.userId && reply.userId != user.userId) {
                    Message m = new Message();
                    m.id = NOTICE_BASE + reply.id;
                    m.type = 1;
                    m.text = "您的提问有了新回答";
                    m.sendTime = reply.replyTime;
                    m.sourceId = q.id;
                    m.question = q;
                    out.add(m);
                }
            }
        } else if (type == 2) {
            CartRoutes.closeExpired(store);
            for (CartRoutes.Deal deal : store.deals) {
                if (deal.userId != user.userId) {
                    continue;
                }
                for (CartRoutes.Order order : deal.orders) {
                    boolean shipped = order.status == 3 || order.status == 14;
                    if (shipped || order.status == 4) {
                        Message m = new Message();
                        m.id = LOGISTICS_BASE + order.orderId;
                        m.type = 2;
                        m.text = shipped ? "您的订单已发货" : "您的订单已签收";
                        m.sendTime = order.updateTime;
                        m.sourceId = order.orderId;
                        m.deal = deal;
                        m.order = order;
                        out.add(m);
                    }
                }
            }
        } else if (type == 3) {
            for (Activity activity : store.mine.activities) {
                Message m = new Message();
                m.id = ACTIVITY_BASE + activity.id;
                m.type = 3;
                m.text = activity.message;
                m.sendTime = activity.sendTime;
                m.imageUrl = activity.imageUrl;
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong((Message m) -> m.sendTime).reversed()
                .thenComparing(Comparator.comparingInt((Message m) -> m.id).reversed()));
        return out;
    }

    private static boolean unread(Store store, Store.User user, Message m) {
        return !store.mine.read.contains(user.userId + ":" + m.id);
    }

    /** MyMessageEntity. */
    private static Map<String, Object> message(Store store, Store.User user, Message msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", msg.id);
        m.put("type", msg.type);
        m.put("typeDetailId", 0);
        m.put("imageUrl", msg.imageUrl);
        m.put("hrefUrl", "");
        m.put("sendTime", msg.sendTime);
        m.put("sourceId", msg.sourceId);
        m.put("status", unread(store, user, msg) ? 0 : 1);
        m.put("userName", user.username);
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("id", msg.type);
        template.put("hrefUrl", "");
        template.put("imageUrl", msg.imageUrl);
        template.put("message", msg.text);
        template.put("createtime", msg.sendTime);
        template.put("level", 0);
        template.put("sender", "系统");
        m.put("messageTemplate", template);
        m.put("messageTemplateId", msg.type);
        m.put("productSku", msg.question == null ? null : sku(store.sku(msg.question.productSkuId)));
        m.put("productQuestion", msg.question == null ? null : question(store, msg.question));
        List<Map<String, Object>> items = new ArrayList<>();
        if (msg.order != null) {
            JsonObject address = msg.deal.address == null ? new JsonObject() : msg.deal.address;
            for (CartRoutes.Item item : msg.order.items) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("productSkuId", item.productSkuId);
                line.put("productName", item.productName);
                line.put("imageUrls", item.imageUrls == null ? "" : item.imageUrls);
                line.put("receiverName", text(address, "receiverName"));
                line.put("receiveAddress", text(address, "receiveAddress"));
                line.put("detailAddress", text(address, "detailAddress"));
                items.add(line);
            }
        }
        m.put("orderItem", items);
        return m;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    // ---- seed ----

    private static void seed(Store store) {
        if (!store.seed.has("mine")) {
            return;
        }
        JsonObject seed = store.seed.getAsJsonObject("mine");
        long now = System.currentTimeMillis();
        if (seed.has("users")) {
            List<Store.User> users = Store.GSON.fromJson(seed.get("users"), new TypeToken<List<Store.User>>() { }.getType());
            store.users.addAll(users);
        }
        if (seed.has("addresses")) {
            for (JsonElement e : seed.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("createTime", now - a.remove("hoursAgo").getAsLong() * HOUR);
                a.addProperty("updateTime", a.get("createTime").getAsLong());
                a.addProperty("isDelete", 0);
                a.addProperty("telephone", "");
                fillRegion(a, store, a.get("regionId").getAsInt());
                user(store, a.get("userId").getAsInt()).addresses.add(a);
            }
        }
        // Favourites and footprints are kept newest first.
        if (seed.has("favourites")) {
            for (JsonElement e : seed.getAsJsonArray("favourites")) {
                Store.Favourite f = Store.GSON.fromJson(e, Store.Favourite.class);
                f.createTime = now - e.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
                f.updateTime = f.createTime;
                user(store, f.userId).favourites.add(f);
            }
        }
        if (seed.has("footprints")) {
            for (JsonElement e : seed.getAsJsonArray("footprints")) {
                Store.Footprint f = Store.GSON.fromJson(e, Store.Footprint.class);
                f.createTime = now - e.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
                f.updateTime = f.createTime;
                user(store, f.userId).footprints.add(f);
            }
        }
        for (Store.User u : store.users) {
            u.favourites.sort(Comparator.comparingLong((Store.Favourite f) -> f.updateTime).reversed());
            u.footprints.sort(Comparator.comparingLong((Store.Footprint f) -> f.updateTime).reversed());
        }
        if (seed.has("questions")) {
            GroupRoutes.Data group = store.groupBuys;
            for (JsonElement e : seed.getAsJsonArray("questions")) {
                JsonObject o = e.getAsJsonObject();
                GroupRoutes.Question q = new GroupRoutes.Question();
                q.id = ++group.lastQuestionId;
                q.userId = o.get("userId").getAsInt();
                q.productSkuId = o.get("productSkuId").getAsInt();
                q.content = o.get("content").getAsString();
                q.createTime = now - o.get("hoursAgo").getAsLong() * HOUR;
                group.questions.add(q);
                for (JsonElement r : o.getAsJsonArray("replies")) {
                    JsonObject ro = r.getAsJsonObject();
                    GroupRoutes.Reply reply = new GroupRoutes.Reply();
                    reply.id = ++group.lastReplyId;
                    reply.questionId = q.id;
                    reply.userId = ro.get("userId").getAsInt();
                    reply.nickName = ro.has("nickName") ? ro.get("nickName").getAsString() : null;
                    reply.imageUrl = "";
                    reply.content = ro.get("content").getAsString();
                    reply.replyTime = now - ro.get("hoursAgo").getAsLong() * HOUR;
                    group.replies.add(reply);
                }
            }
        }
        if (seed.has("activities")) {
            for (JsonElement e : seed.getAsJsonArray("activities")) {
                Activity a = Store.GSON.fromJson(e, Activity.class);
                a.sendTime = now - e.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
                store.mine.activities.add(a);
            }
        }
    }

    private static Store.User user(Store store, int userId) {
        for (Store.User u : store.users) {
            if (u.userId == userId) {
                return u;
            }
        }
        throw new IllegalStateException("no user " + userId + " for the mine seed");
    }

    // ---- helpers ----

    /** The nodes from the root down to the one with the id, or null. */
    static List<Store.City> cityPath(List<Store.City> nodes, int id) {
        for (Store.City c : nodes) {
            if (c.propId == id) {
                return new ArrayList<>(Arrays.asList(c));
            }
            List<Store.City> below = c.children == null ? null : cityPath(c.children, id);
            if (below != null) {
                below.add(0, c);
                return below;
            }
        }
        return null;
    }

    private static Store.Sku skuOrNull(Store store, int id) {
        for (Store.Sku s : store.skus) {
            if (s.productSkuId == id) {
                return s;
            }
        }
        return null;
    }

    /** A birthday date as the noon (UTC) of that day, so that it reads as the same date in any time zone. */
    private static long birthdayMillis(String text) {
        try {
            return LocalDate.parse(text.trim()).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ShopServer.ApiError("400", "生日格式不正确");
        }
    }

    private static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", pageNo);
        m.put("pageSize", size);
        m.put("totalCount", all.size());
        m.put("pages", (all.size() + size - 1) / size);
        m.put("pageCount", (all.size() + size - 1) / size);
        m.put("result", Store.page(all, pageNo, size));
        return m;
    }

    private static Map<String, Object> prop(Store.City c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propId", c.propId);
        m.put("parentId", c.parentId);
        m.put("name", c.propName);
        m.put("areaCode", "");
        m.put("level", c.level);
        m.put("type", 0);
        m.put("status", 1);
        m.put("isDelete", 0);
        return m;
    }

    /** A SKU with its product, as ProductSkuEntity reads it. */
    static Map<String, Object> sku(Store.Sku s) {
        List<String> images = new ArrayList<>();
        if (s.imageUrls != null) {
            for (String part : s.imageUrls.split(",")) {
                if (!part.trim().isEmpty()) {
                    images.add(part.trim());
                }
            }
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", s.productId);
        product.put("status", 1);
        product.put("isDelete", 0);
        product.put("name", s.name);
        product.put("description", s.description);
        product.put("imageUrls", s.imageUrls == null ? "" : s.imageUrls);
        product.put("imageList", images);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productSkuId", s.productSkuId);
        m.put("productId", s.productId);
        m.put("type", s.type);
        m.put("unitPrice", s.unitPrice);
        m.put("marketPrice", s.marketPrice);
        m.put("skuSpecification", s.skuSpecification == null ? "" : s.skuSpecification);
        m.put("packageUnit", s.packageUnit == null ? "" : s.packageUnit);
        m.put("netWeight", "");
        m.put("status", 1);
        m.put("imageUrls", s.imageUrls == null ? "" : s.imageUrls);
        m.put("imageList", images);
        m.put("inventory", s.inventory);
        m.put("salesQuantity", s.salesQuantity);
        m.put("product", product);
        return m;
    }
}
