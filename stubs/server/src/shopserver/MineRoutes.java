/*
 * Part of the shop backend stand-in: the paths of the profile, addresses, favourites, footprints, messages and logistics.
 * Also the lists that the account tab shows of other areas (order counts, my group buys, my questions), served
 * from this area's own seed key "mine". The records live in Store.mine, so other areas can read them (a product's
 * favourite check, the default address) and add messages (an order shipped, a question answered).
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineRoutes {

    /** A delivery address of a user. */
    static class Address {
        int userAddressId;
        int userId;
        String receiverName = "";
        String mobile = "";
        String telephone = "";
        String postCode = "";
        int provinceId;
        int cityId;
        int regionId;
        String detailAddress = "";
        String receiveAddress = "";
        int isDefault;
        int isDelete;
        long createTime;
        long updateTime;
    }

    /** A favourite (type 1: a product SKU, collectId = productSkuId). */
    static class Collect {
        int id;
        int userId;
        int collectId;
        int type = 1;
        int isDelete;
        long createTime;
        long updateTime;
    }

    /** A viewed product (type 1: footprintId = productSkuId). */
    static class Footprint {
        int id;
        int userId;
        int footprintId;
        int type = 1;
        int isDelete;
        long createTime;
        long updateTime;
    }

    /** A group buy the user opened or joined; groupBuyStatus 1 in progress, 2 succeeded, 3 failed. */
    static class GroupBuy {
        int userId;
        int groupBuyStatus;
        int id;
        int hostDealId;
        int skuId;
        String title = "";
        String imgUrl = "";
        float price;
        int num;
        long startTime;
        long endTime;
        long createTime;
    }

    /** A product question; askedUserIds are the users it was put to (the @me list). */
    static class Question {
        int id;
        int userId;
        int productSkuId;
        String content = "";
        int replyQty;
        long createTime;
        List<Integer> askedUserIds = new ArrayList<>();
    }

    /**
     * A message to a user. type 1: a notice (an answer to the user's question: productSkuId, questionId);
     * 2: logistics (sourceId = the order, orderItems); 3: an activity (imageUrl). status 0 = unread.
     */
    static class Message {
        int id;
        int userId;
        int type;
        String message = "";
        long sendTime;
        int status;
        long readTime;
        int sourceId;
        String imageUrl = "";
        String hrefUrl = "";
        int productSkuId;
        int questionId;
        List<OrderItem> orderItems = new ArrayList<>();
    }

    /** One product line of the order a logistics message is about. */
    static class OrderItem {
        int productSkuId;
        String receiverName = "";
        String receiveAddress = "";
    }

    /** Order counts per status shown on the account tab (1 pay, 2 delivery, 3 receive, 4 purchase, 5 after-sale). */
    static class OrderCount {
        int userId;
        int status;
        int statusCount;
    }

    /** This area's records, kept on Store.mine. */
    static class Data {
        List<Address> addresses = new ArrayList<>();
        List<Collect> collects = new ArrayList<>();
        List<Footprint> footprints = new ArrayList<>();
        List<GroupBuy> groupBuys = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<OrderCount> orderCounts = new ArrayList<>();
        int nextId = 100;

        /** A user's default address, or null. */
        Address defaultAddress(int userId) {
            for (Address a : addresses) {
                if (a.userId == userId && a.isDelete == 0 && a.isDefault == 1) {
                    return a;
                }
            }
            return null;
        }

        /** Whether the user has the SKU among their favourites. */
        Collect favourite(int userId, int skuId) {
            for (Collect c : collects) {
                if (c.userId == userId && c.collectId == skuId && c.type == 1 && c.isDelete == 0) {
                    return c;
                }
            }
            return null;
        }

        /** Adds an unread message for the user (for instance when an order ships) and gives it. */
        Message addMessage(int userId, int type, String text) {
            Message m = new Message();
            m.id = nextId++;
            m.userId = userId;
            m.type = type;
            m.message = text;
            m.sendTime = System.currentTimeMillis();
            messages.add(m);
            return m;
        }
    }

    void register(ShopServer server) {
        seed(server.store);

        server.route("GET", "user/getUserInfo", request -> user(request.user()));

        server.route("POST", "user/updateUserInfo", request -> {
            Store.User user = request.user();
            String nickName = request.param("nickName");
            if (nickName != null && !nickName.trim().isEmpty()) {
                if (nickName.trim().length() > 13) {
                    throw new ShopServer.ApiError("400", "昵称最多13个字符");
                }
                user.nickName = nickName.trim();
            }
            String gender = request.param("gender");
            if (gender != null && !gender.isEmpty()) {
                user.gender = request.intParam("gender", user.gender);
            }
            String birthday = request.param("birthdaySt");
            if (birthday != null && !birthday.isEmpty()) {
                user.birthday = birthdayMillis(birthday);
            }
            String hometownId = request.param("hometownId");
            if (hometownId != null && !hometownId.isEmpty()) {
                int id = request.intParam("hometownId", 0);
                if (findCity(request.store.cities, id) == null) {
                    throw new ShopServer.ApiError("400", "家乡不存在");
                }
                user.hometownId = id;
            }
            String imageUrl = request.param("imageUrl");
            if (imageUrl != null && !imageUrl.isEmpty()) {
                user.imageUrl = imageUrl;
            }
            return "ok";
        });

        server.route("GET", "prop/getGrandPaById", request -> {
            int id = request.intParam("grandsonId", 0);
            List<Store.City> path = cityPath(request.store.cities, id);
            if (path == null) {
                throw new ShopServer.ApiError("404", "地区不存在");
            }
            Map<String, Object> node = null;
            // From the top down, so that each node's parent is the one before it; two levels above at most.
            for (int i = Math.max(0, path.size() - 3); i < path.size(); i++) {
                Map<String, Object> next = prop(path.get(i));
                next.put("parent", node);
                node = next;
            }
            return node;
        });

        server.route("POST", "exit", request -> {
            Store.User user = request.store.userByToken(request.token);
            if (user != null) {
                user.token = null;
            }
            return "ok";
        });

        server.route("GET", "order/orderStatusNum", request -> {
            int userId = request.user().userId;
            List<Map<String, Object>> out = new ArrayList<>();
            for (OrderCount c : data(request).orderCounts) {
                if (c.userId == userId && c.statusCount > 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("status", c.status);
                    m.put("statusCount", c.statusCount);
                    out.add(m);
                }
            }
            return out;
        });

        registerAddresses(server);
        registerFavourites(server);
        registerFootprints(server);
        registerGroupBuysAndQuestions(server);
        registerMessages(server);
    }

    private void registerAddresses(ShopServer server) {
        server.route("GET", "userAddress/list", request -> {
            int userId = request.user().userId;
            List<Map<String, Object>> list = new ArrayList<>();
            List<Address> mine = new ArrayList<>();
            for (Address a : data(request).addresses) {
                if (a.userId == userId && a.isDelete == 0) {
                    mine.add(a);
                }
            }
            // The default first, then the newest.
            mine.sort(Comparator.comparingInt((Address a) -> -a.isDefault)
                    .thenComparing(Comparator.comparingLong((Address a) -> a.createTime).reversed()));
            for (Address a : mine) {
                list.add(address(a));
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("POST", "userAddress/edit", request -> {
            Store.User user = request.user();
            Data data = data(request);
            long now = System.currentTimeMillis();
            String idText = request.param("userAddressId");
            if (idText == null || idText.isEmpty()) {
                Address a = new Address();
                a.userAddressId = data.nextId++;
                a.userId = user.userId;
                a.createTime = now;
                fill(a, request);
                data.addresses.add(a);
                if (a.isDefault == 1) {
                    clearOtherDefaults(data, a);
                }
                return address(a);
            }
            Address a = ownAddress(data, user.userId, request.intParam("userAddressId", 0));
            if ("1".equals(request.param("isDelete"))) {
                a.isDelete = 1;
                a.isDefault = 0;
                a.updateTime = now;
                return address(a);
            }
            if (request.param("receiverName") == null && request.param("regionId") == null) {
                // Only the default flag.
                a.isDefault = request.intParam("isDefault", a.isDefault);
            } else {
                fill(a, request);
            }
            a.updateTime = now;
            if (a.isDefault == 1) {
                clearOtherDefaults(data, a);
            }
            return address(a);
        });
    }

    private void registerFavourites(ShopServer server) {
        server.route("GET", "collect/list", request -> {
            int userId = request.user().userId;
            int type = request.intParam("type", 1);
            List<Collect> mine = new ArrayList<>();
            for (Collect c : data(request).collects) {
                if (c.userId == userId && c.type == type && c.isDelete == 0) {
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparingLong((Collect c) -> c.updateTime).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Collect c : mine) {
                Map<String, Object> m = collect(c);
                m.put("productSku", sku(request.store.sku(c.collectId)));
                list.add(m);
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("POST", "collect/edit", request -> {
            Store.User user = request.user();
            Data data = data(request);
            long now = System.currentTimeMillis();
            if ("1".equals(request.param("isDelete"))) {
                int id = request.intParam("id", 0);
                for (Collect c : data.collects) {
                    if (c.id == id && c.userId == user.userId) {
                        c.isDelete = 1;
                        c.updateTime = now;
                        return collect(c);
                    }
                }
                throw new ShopServer.ApiError("404", "收藏不存在");
            }
            int skuId = request.intParam("collectId", 0);
            int type = request.intParam("type", 1);
            request.store.sku(skuId);
            Collect found = null;
            for (Collect c : data.collects) {
                if (c.userId == user.userId && c.collectId == skuId && c.type == type) {
                    found = c;
                }
            }
            if (found == null) {
                found = new Collect();
                found.id = data.nextId++;
                found.userId = user.userId;
                found.collectId = skuId;
                found.type = type;
                found.createTime = now;
                data.collects.add(found);
            }
            found.isDelete = 0;
            found.updateTime = now;
            return collect(found);
        });
    }

    private void registerFootprints(ShopServer server) {
        server.route("GET", "footprint/list", request -> {
            int userId = request.user().userId;
            int type = request.intParam("type", 1);
            List<Footprint> mine = new ArrayList<>();
            for (Footprint f : data(request).footprints) {
                if (f.userId == userId && f.type == type && f.isDelete == 0 && skuOrNull(request.store, f.footprintId) != null) {
                    mine.add(f);
                }
            }
            mine.sort(Comparator.comparingLong((Footprint f) -> f.updateTime).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Footprint f : mine) {
                list.add(footprint(f, request.store));
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("POST", "footprint/edit", request -> {
            Store.User user = request.user();
            Data data = data(request);
            long now = System.currentTimeMillis();
            if ("1".equals(request.param("isDelete"))) {
                int id = request.intParam("id", 0);
                for (Footprint f : data.footprints) {
                    if (f.id == id && f.userId == user.userId && f.isDelete == 0) {
                        f.isDelete = 1;
                        f.updateTime = now;
                        return footprint(f, request.store);
                    }
                }
                throw new ShopServer.ApiError("404", "足迹不存在");
            }
            int targetId = request.intParam("footprintId", 0);
            int type = request.intParam("type", 1);
            Footprint found = null;
            for (Footprint f : data.footprints) {
                if (f.userId == user.userId && f.footprintId == targetId && f.type == type && f.isDelete == 0) {
                    found = f;
                }
            }
            if (found == null) {
                found = new Footprint();
                found.id = data.nextId++;
                found.userId = user.userId;
                found.footprintId = targetId;
                found.type = type;
                found.createTime = now;
                data.footprints.add(found);
            }
            found.updateTime = now;
            return footprint(found, request.store);
        });
    }

    private void registerGroupBuysAndQuestions(ShopServer server) {
        server.route("GET", "order/myGroupBuy", request -> {
            int userId = request.user().userId;
            int status = request.intParam("groupBuyStatus", 1);
            List<GroupBuy> mine = new ArrayList<>();
            for (GroupBuy g : data(request).groupBuys) {
                if (g.userId == userId && g.groupBuyStatus == status) {
                    mine.add(g);
                }
            }
            mine.sort(Comparator.comparingLong((GroupBuy g) -> g.createTime).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (GroupBuy g : mine) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("title", g.title);
                m.put("imgUrl", g.imgUrl);
                m.put("price", g.price);
                m.put("startTime", g.startTime);
                m.put("endTime", g.endTime);
                m.put("num", g.num);
                m.put("hostDealId", g.hostDealId);
                m.put("skuId", g.skuId);
                m.put("createTime", g.createTime);
                m.put("isDelete", 0);
                m.put("productSku", sku(request.store.sku(g.skuId)));
                list.add(m);
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("GET", "productQuestion/myQuestionList", request -> questions(request, false));
        server.route("GET", "productQuestion/atQuestionList", request -> questions(request, true));
    }

    private Object questions(ShopServer.Request request, boolean askedOfMe) {
        int userId = request.user().userId;
        List<Question> mine = new ArrayList<>();
        for (Question q : data(request).questions) {
            if (askedOfMe ? q.askedUserIds.contains(userId) : q.userId == userId) {
                mine.add(q);
            }
        }
        mine.sort(Comparator.comparingLong((Question q) -> q.createTime).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question q : mine) {
            list.add(question(q, request.store));
        }
        return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
    }

    private void registerMessages(ShopServer server) {
        server.route("GET", "messageCenter/msgCount", request -> {
            int userId = request.user().userId;
            int count = 0;
            for (Message m : data(request).messages) {
                if (m.userId == userId && m.status == 0) {
                    count++;
                }
            }
            return count;
        });

        // The newest message of the type; null when the user has none of it.
        server.route("GET", "messageCenter/lastMsg", request -> {
            List<Message> mine = messages(request);
            return mine.isEmpty() ? null : message(mine.get(0), request);
        });

        // A page of the type's messages, newest first; those listed are read from now on.
        server.route("GET", "messageCenter/msgList", request -> {
            List<Message> all = messages(request);
            int pageNo = request.intParam("pageNo", 1);
            int pageSize = request.intParam("pageSize", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : Store.page(all, pageNo, pageSize)) {
                list.add(message(m, request));
                if (m.status == 0) {
                    m.status = 1;
                    m.readTime = System.currentTimeMillis();
                }
            }
            Map<String, Object> page = page(all, pageNo, pageSize);
            page.put("result", list);
            return page;
        });
    }

    private static List<Message> messages(ShopServer.Request request) {
        int userId = request.user().userId;
        int type = request.intParam("type", 1);
        List<Message> mine = new ArrayList<>();
        for (Message m : data(request).messages) {
            if (m.userId == userId && m.type == type) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparingLong((Message m) -> m.sendTime).reversed());
        return mine;
    }

    // ---- seed ----

    private static void seed(Store store) {
        Data data = store.mine;
        JsonElement seed = store.seed.get("mine");
        if (seed == null) {
            return;
        }
        com.google.gson.JsonObject o = seed.getAsJsonObject();
        data.addresses = list(o.get("addresses"), new TypeToken<List<Address>>() { });
        data.collects = list(o.get("favourites"), new TypeToken<List<Collect>>() { });
        data.footprints = list(o.get("footprints"), new TypeToken<List<Footprint>>() { });
        data.groupBuys = list(o.get("groupBuys"), new TypeToken<List<GroupBuy>>() { });
        data.questions = list(o.get("questions"), new TypeToken<List<Question>>() { });
        data.messages = list(o.get("messages"), new TypeToken<List<Message>>() { });
        data.orderCounts = list(o.get("orderCounts"), new TypeToken<List<OrderCount>>() { });
        for (Address a : data.addresses) {
            fillRegion(a, store, a.regionId);
        }
        int max = 0;
        for (Address a : data.addresses) max = Math.max(max, a.userAddressId);
        for (Collect c : data.collects) max = Math.max(max, c.id);
        for (Footprint f : data.footprints) max = Math.max(max, f.id);
        for (Message m : data.messages) max = Math.max(max, m.id);
        data.nextId = Math.max(data.nextId, max + 1);
    }

    private static <T> List<T> list(JsonElement e, TypeToken<List<T>> type) {
        if (e == null) {
            return new ArrayList<>();
        }
        return Store.GSON.fromJson(e, type.getType());
    }

    // ---- helpers ----

    private static Data data(ShopServer.Request request) {
        return request.store.mine;
    }

    private static Address ownAddress(Data data, int userId, int id) {
        for (Address a : data.addresses) {
            if (a.userAddressId == id && a.userId == userId && a.isDelete == 0) {
                return a;
            }
        }
        throw new ShopServer.ApiError("404", "地址不存在");
    }

    /** Takes the address fields of a create or full update; province and city follow the region. */
    private static void fill(Address a, ShopServer.Request request) {
        String name = request.required("receiverName").trim();
        String mobile = request.required("mobile").trim();
        String detail = request.required("detailAddress").trim();
        if (name.length() > 8) {
            throw new ShopServer.ApiError("400", "收货人姓名最多8个字符");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopServer.ApiError("400", "手机号码格式不正确");
        }
        a.receiverName = name;
        a.mobile = mobile;
        a.detailAddress = detail;
        a.telephone = request.param("telephone") == null ? "" : request.param("telephone");
        a.postCode = request.param("postCode") == null ? "" : request.param("postCode");
        a.isDefault = "1".equals(request.param("isDefault")) ? 1 : 0;
        fillRegion(a, request.store, request.intParam("regionId", 0));
    }

    /** Region, city and province ids from the area tree; receiveAddress = "P C D" + detail, as the app builds it. */
    private static void fillRegion(Address a, Store store, int regionId) {
        List<Store.City> path = cityPath(store.cities, regionId);
        if (path == null || path.size() < 4) {
            throw new ShopServer.ApiError("400", "请选择省市区");
        }
        Store.City province = path.get(path.size() - 3);
        Store.City city = path.get(path.size() - 2);
        Store.City district = path.get(path.size() - 1);
        a.regionId = district.propId;
        a.cityId = city.propId;
        a.provinceId = province.propId;
        a.receiveAddress = province.propName + " " + city.propName + " " + district.propName + a.detailAddress;
    }

    private static void clearOtherDefaults(Data data, Address keep) {
        for (Address a : data.addresses) {
            if (a != keep && a.userId == keep.userId) {
                a.isDefault = 0;
            }
        }
    }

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

    private static Store.City findCity(List<Store.City> nodes, int id) {
        List<Store.City> path = cityPath(nodes, id);
        return path == null ? null : path.get(path.size() - 1);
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

    // ---- JSON shapes, field names as the app's entities read them ----

    private static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("username", u.username == null ? "" : u.username);
        m.put("mobile", u.mobile == null ? "" : u.mobile);
        m.put("status", 1);
        m.put("nickName", u.nickName == null ? "" : u.nickName);
        m.put("userType", 0);
        m.put("imageUrl", u.imageUrl == null ? "" : u.imageUrl);
        m.put("gender", u.gender);
        m.put("hometownId", u.hometownId);
        m.put("birthday", u.birthday);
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

    private static Map<String, Object> address(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userAddressId", a.userAddressId);
        m.put("userId", a.userId);
        m.put("receiveAddress", a.receiveAddress);
        m.put("receiverName", a.receiverName);
        m.put("telephone", a.telephone);
        m.put("mobile", a.mobile);
        m.put("cityId", a.cityId);
        m.put("provinceId", a.provinceId);
        m.put("regionId", a.regionId);
        m.put("detailAddress", a.detailAddress);
        m.put("isDefault", a.isDefault);
        m.put("createTime", a.createTime);
        m.put("updateTime", a.updateTime);
        m.put("isDelete", a.isDelete);
        return m;
    }

    private static Map<String, Object> collect(Collect c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("type", c.type);
        m.put("userId", c.userId);
        m.put("collectId", c.collectId);
        m.put("isDelete", c.isDelete);
        m.put("createTime", c.createTime);
        m.put("updateTime", c.updateTime);
        return m;
    }

    private static Map<String, Object> footprint(Footprint f, Store store) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("type", f.type);
        m.put("userId", f.userId);
        m.put("createTime", f.createTime);
        m.put("updateTime", f.updateTime);
        m.put("isDelete", f.isDelete);
        m.put("footprintId", f.footprintId);
        Store.Sku sku = skuOrNull(store, f.footprintId);
        m.put("productSku", sku == null ? null : sku(sku));
        return m;
    }

    private static Map<String, Object> question(Question q, Store store) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("userId", q.userId);
        m.put("productSkuId", q.productSkuId);
        m.put("content", q.content);
        m.put("createTime", q.createTime);
        m.put("updateTime", q.createTime);
        m.put("replyQty", q.replyQty);
        m.put("productSku", sku(store.sku(q.productSkuId)));
        return m;
    }

    private static Map<String, Object> message(Message msg, ShopServer.Request request) {
        Store store = request.store;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", msg.id);
        m.put("type", msg.type);
        m.put("typeDetailId", 0);
        m.put("imageUrl", msg.imageUrl);
        m.put("hrefUrl", msg.hrefUrl);
        m.put("sendTime", msg.sendTime);
        m.put("sourceId", msg.sourceId);
        m.put("status", msg.status);
        m.put("readTime", msg.readTime);
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("id", msg.id);
        template.put("hrefUrl", msg.hrefUrl);
        template.put("imageUrl", msg.imageUrl);
        template.put("message", msg.message);
        template.put("createtime", msg.sendTime);
        template.put("level", 0);
        template.put("sender", "系统");
        m.put("messageTemplate", template);
        m.put("messageTemplateId", msg.id);
        Store.Sku sku = msg.productSkuId == 0 ? null : skuOrNull(store, msg.productSkuId);
        m.put("productSku", sku == null ? null : sku(sku));
        Question question = null;
        for (Question q : store.mine.questions) {
            if (q.id == msg.questionId) {
                question = q;
            }
        }
        m.put("productQuestion", question == null ? null : question(question, store));
        List<Map<String, Object>> items = new ArrayList<>();
        for (OrderItem item : msg.orderItems) {
            Store.Sku s = skuOrNull(store, item.productSkuId);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("productSkuId", item.productSkuId);
            line.put("productName", s == null ? "" : s.name);
            line.put("detailAddress", "");
            line.put("receiverName", item.receiverName);
            line.put("receiveAddress", item.receiveAddress);
            line.put("imageUrls", s == null ? "" : firstImage(s.imageUrls));
            items.add(line);
        }
        m.put("orderItem", items);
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

    private static String firstImage(String imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return "";
        }
        int comma = imageUrls.indexOf(',');
        return comma < 0 ? imageUrls : imageUrls.substring(0, comma);
    }
}
