/*
 * Part of the shop backend stand-in: the paths of the group buys and product questions.
 *
 * Group buys: an offer sells one SKU of the catalogue at a group price once num people have
 * bought it. A team is formed on an offer by an opener's deal (its hostDealId is 0); others join
 * with the opener's deal id as their hostDealId. A team succeeds when full and fails when it is
 * not full 24 hours after it was opened. The group detail reads the status as 1 in progress,
 * 2 success, -1 failed; the "my group buys" filter asks with 1, 2 and 3 (failed).
 *
 * Questions are stored per product (SKU) and asker, replies per question and replier.
 * The app asks for some of these by id in the path (homeGroup/{id}, productQuestion/sku/{id},
 * productQuestion/{id}, productQuestion/{id}/detail); ShopServer matches whole paths, so those
 * are registered per id: at start for the seeded offers and the catalogue, and when a question
 * is created.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GroupRoutes {

    /** How long a team may take to fill up. */
    static final long GROUP_TIME = 24 * 60 * 60 * 1000L;
    private static final long HOUR = 60 * 60 * 1000L;

    /** A group-buy offer. */
    static class Offer {
        int id;
        int productSkuId;
        String title;
        String imgUrl;
        String recommendOne;
        String recommendTwo;
        String recommendThree;
        String description;
        int num;
        float price;
        int salesQuantity;
        int inventory;
        long createTime;
    }

    /** One member's deal in a team. */
    static class Member {
        int dealId;
        int hostDealId;
        int userId;
        String nickName;
        String imageUrl;
        long createTime;
    }

    /** The members of one team, the opener first. */
    static class Team {
        int offerId;
        List<Member> members = new ArrayList<>();

        int hostDealId() {
            return members.get(0).dealId;
        }
    }

    static class Question {
        int id;
        int productSkuId;
        int userId;
        String nickName;
        String imageUrl;
        String content;
        long createTime;
    }

    static class Reply {
        int id;
        int questionId;
        int userId;
        String nickName;
        String imageUrl;
        String content;
        long replyTime;
    }

    /** The area's state, kept on the Store (Store.groupBuys). */
    static class Data {
        final List<Offer> offers = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<Question> questions = new ArrayList<>();
        final List<Reply> replies = new ArrayList<>();
        int lastQuestionId;
        int lastReplyId;
    }

    void register(ShopServer server) {
        Store store = server.store;
        store.groupBuys = seed(store);

        server.route("GET", "homeGroup/list", request -> {
            List<Offer> offers = new ArrayList<>(data(request).offers);
            // 1: most bought first; 2: newest first.
            if (request.intParam("orderType", 1) == 2) {
                offers.sort(Comparator.comparingLong((Offer o) -> o.createTime).reversed());
            } else {
                offers.sort(Comparator.comparingInt((Offer o) -> o.salesQuantity).reversed());
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Offer offer : offers) {
                rows.add(offerJson(offer, null));
            }
            return page(rows, request);
        });
        server.route("GET", "homeGroup/{id}", request -> {
            Offer offer = offer(request.store, request.intParam("id", 0));
            return offerJson(offer, skuJson(request.store, offer.productSkuId));
        });

        server.route("GET", "order/groupDetail", request -> {
            Team team = team(request.store, request.intParam("hostDealId", 0));
            if (team == null) {
                throw new ShopServer.ApiError("404", "拼团不存在");
            }
            Offer offer = offer(request.store, team.offerId);
            List<Map<String, Object>> deals = new ArrayList<>();
            for (Member member : team.members) {
                Map<String, Object> deal = new LinkedHashMap<>();
                deal.put("dealId", member.dealId);
                deal.put("hostDealId", member.hostDealId);
                deal.put("userId", member.userId);
                deal.put("nickName", nickName(request.store, member.userId, member.nickName));
                deal.put("imageUrl", imageUrl(request.store, member.userId, member.imageUrl));
                deal.put("createTime", member.createTime);
                deals.add(deal);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("groupBuyStatus", status(team, offer));
            info.put("homeGroupBuy", offerJson(offer, null));
            info.put("orderDealList", deals);
            info.put("productSku", skuJson(request.store, offer.productSkuId));
            return info;
        });

        server.route("GET", "order/myGroupBuy", request -> {
            Store.User user = request.user();
            // The list's 3 (failed) is the detail's -1.
            int wanted = request.intParam("groupBuyStatus", 1);
            int status = wanted == 3 ? -1 : wanted;
            List<Team> mine = new ArrayList<>();
            for (Team team : data(request).teams) {
                if (memberOf(team, user.userId) != null && status(team, offer(request.store, team.offerId)) == status) {
                    mine.add(team);
                }
            }
            mine.sort(Comparator.comparingLong((Team t) -> memberOf(t, user.userId).createTime).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Team team : mine) {
                Offer offer = offer(request.store, team.offerId);
                Map<String, Object> row = offerJson(offer, skuJson(request.store, offer.productSkuId));
                row.put("hostDealId", team.hostDealId());
                row.put("skuId", offer.productSkuId);
                rows.add(row);
            }
            return page(rows, request);
        });

        server.route("GET", "productQuestion/sku/{skuId}", request -> {
            Store.Sku sku = request.store.sku(request.intParam("skuId", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Question> questions = new ArrayList<>(data(request).questions);
            questions.sort(Comparator.comparingLong((Question q) -> q.createTime).reversed());
            for (Question question : questions) {
                if (question.productSkuId == sku.productSkuId) {
                    rows.add(questionJson(request.store, question));
                }
            }
            return page(rows, request);
        });
        server.route("GET", "productQuestion/{id}",
                request -> questionJson(request.store, question(request.store, request.intParam("id", 0))));
        server.route("GET", "productQuestion/{id}/detail", request -> {
            Question question = question(request.store, request.intParam("id", 0));
            List<Reply> replies = new ArrayList<>();
            for (Reply reply : data(request).replies) {
                if (reply.questionId == question.id) {
                    replies.add(reply);
                }
            }
            replies.sort(Comparator.comparingLong((Reply r) -> r.replyTime).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Reply reply : replies) {
                rows.add(replyJson(request.store, reply));
            }
            return page(rows, request);
        });

        server.route("POST", "productQuestion", request -> {
            Store.User user = request.user();
            String text = request.param("text");
            if (text == null || text.trim().isEmpty()) {
                throw new ShopServer.ApiError("400", "提问内容不能为空");
            }
            Store.Sku sku = request.store.sku(request.intParam("productSkuId", 0));
            Data data = data(request);
            Question question = new Question();
            question.id = ++data.lastQuestionId;
            question.productSkuId = sku.productSkuId;
            question.userId = user.userId;
            question.content = text.trim();
            question.createTime = System.currentTimeMillis();
            data.questions.add(question);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", question.id);
            result.put("content", question.content);
            result.put("createTime", question.createTime);
            result.put("productSkuId", question.productSkuId);
            result.put("userId", question.userId);
            return result;
        });

        server.route("POST", "productQuestion/reply", request -> {
            Store.User user = request.user();
            Question question = question(request.store, request.intParam("questionId", 0));
            String text = request.param("replyContent");
            if (text == null || text.trim().isEmpty()) {
                throw new ShopServer.ApiError("400", "回复内容不能为空");
            }
            Data data = data(request);
            Reply reply = new Reply();
            reply.id = ++data.lastReplyId;
            reply.questionId = question.id;
            reply.userId = user.userId;
            reply.content = text;
            reply.replyTime = System.currentTimeMillis();
            data.replies.add(reply);
            return replyJson(request.store, reply);
        });
    }

    /**
     * Enters a group order into its team: hostDealId 0 opens a new team on the SKU's offer, any
     * other joins the team that deal opened. For the order paths that create group deals.
     */
    static Team joinGroup(Store store, Store.User user, int productSkuId, int hostDealId, int dealId) {
        Member member = new Member();
        member.dealId = dealId;
        member.hostDealId = hostDealId;
        member.userId = user.userId;
        member.createTime = System.currentTimeMillis();
        Team team;
        if (hostDealId == 0) {
            Offer offer = null;
            for (Offer o : store.groupBuys.offers) {
                if (o.productSkuId == productSkuId && (offer == null || o.createTime > offer.createTime)) {
                    offer = o;
                }
            }
            if (offer == null) {
                throw new ShopServer.ApiError("404", "该商品没有拼团活动");
            }
            team = new Team();
            team.offerId = offer.id;
            store.groupBuys.teams.add(team);
        } else {
            team = team(store, hostDealId);
            if (team == null) {
                throw new ShopServer.ApiError("404", "拼团不存在");
            }
            int status = status(team, offer(store, team.offerId));
            if (status != 1) {
                throw new ShopServer.ApiError("400", status == 2 ? "该团已满" : "该团已结束");
            }
        }
        team.members.add(member);
        offer(store, team.offerId).salesQuantity++;
        return team;
    }

    /** 1 in progress, 2 success (full), -1 failed (not full within GROUP_TIME). */
    static int status(Team team, Offer offer) {
        if (team.members.size() >= offer.num) {
            return 2;
        }
        return System.currentTimeMillis() > team.members.get(0).createTime + GROUP_TIME ? -1 : 1;
    }

    private static Data seed(Store store) {
        Data data = new Data();
        long now = System.currentTimeMillis();
        JsonObject groupBuys = store.seed.getAsJsonObject("groupBuys");
        for (JsonElement e : groupBuys.getAsJsonArray("offers")) {
            Offer offer = Store.GSON.fromJson(e, Offer.class);
            offer.createTime = now - e.getAsJsonObject().get("ageDays").getAsLong() * 24 * HOUR;
            data.offers.add(offer);
        }
        for (JsonElement e : groupBuys.getAsJsonArray("teams")) {
            Team team = new Team();
            team.offerId = e.getAsJsonObject().get("offerId").getAsInt();
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                Member member = Store.GSON.fromJson(m, Member.class);
                member.hostDealId = team.members.isEmpty() ? 0 : team.hostDealId();
                member.createTime = now - m.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
                team.members.add(member);
            }
            data.teams.add(team);
        }
        for (JsonElement e : store.seed.getAsJsonArray("productQuestions")) {
            Question question = Store.GSON.fromJson(e, Question.class);
            question.id = ++data.lastQuestionId;
            question.createTime = now - e.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
            data.questions.add(question);
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("replies")) {
                Reply reply = Store.GSON.fromJson(r, Reply.class);
                reply.id = ++data.lastReplyId;
                reply.questionId = question.id;
                reply.replyTime = now - r.getAsJsonObject().get("hoursAgo").getAsLong() * HOUR;
                data.replies.add(reply);
            }
        }
        return data;
    }

    private static Data data(ShopServer.Request request) {
        return request.store.groupBuys;
    }

    static Offer offer(Store store, int id) {
        for (Offer offer : store.groupBuys.offers) {
            if (offer.id == id) {
                return offer;
            }
        }
        throw new ShopServer.ApiError("404", "拼团商品不存在");
    }

    static Team team(Store store, int hostDealId) {
        for (Team team : store.groupBuys.teams) {
            if (team.hostDealId() == hostDealId) {
                return team;
            }
        }
        return null;
    }

    private static Member memberOf(Team team, int userId) {
        for (Member member : team.members) {
            if (member.userId == userId) {
                return member;
            }
        }
        return null;
    }

    static Question question(Store store, int id) {
        for (Question question : store.groupBuys.questions) {
            if (question.id == id) {
                return question;
            }
        }
        throw new ShopServer.ApiError("404", "问题不存在");
    }

    /** A registered user's current name; others keep the name they were stored with. */
    private static String nickName(Store store, int userId, String stored) {
        for (Store.User user : store.users) {
            if (user.userId == userId) {
                return user.nickName;
            }
        }
        return stored;
    }

    private static String imageUrl(Store store, int userId, String stored) {
        for (Store.User user : store.users) {
            if (user.userId == userId) {
                return user.imageUrl;
            }
        }
        return stored;
    }

    /** GroupProductDetailEntity; productSku only where the screen needs it. */
    private static Map<String, Object> offerJson(Offer offer, Map<String, Object> productSku) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", offer.id);
        json.put("title", offer.title);
        json.put("imgUrl", offer.imgUrl);
        json.put("recommendOne", offer.recommendOne);
        json.put("recommendTwo", offer.recommendTwo);
        json.put("recommendThree", offer.recommendThree);
        json.put("description", offer.description);
        json.put("num", offer.num);
        json.put("price", offer.price);
        json.put("salesQuantity", offer.salesQuantity);
        json.put("inventory", offer.inventory);
        json.put("startTime", offer.createTime);
        json.put("endTime", offer.createTime + 60L * 24 * HOUR);
        json.put("createTime", offer.createTime);
        json.put("skudId", offer.productSkuId);
        json.put("isDelete", 0);
        json.put("productSku", productSku);
        return json;
    }

    /** ProductSkuEntity with its product, from the shared catalogue. */
    static Map<String, Object> skuJson(Store store, int productSkuId) {
        Store.Sku sku = store.sku(productSkuId);
        List<String> images = new ArrayList<>();
        if (sku.imageUrls != null) {
            for (String url : sku.imageUrls.split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", sku.productId);
        product.put("name", sku.name);
        product.put("description", sku.description);
        product.put("recommendReason", sku.description);
        product.put("imageUrls", sku.imageUrls);
        product.put("imageList", images);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productSkuId", sku.productSkuId);
        json.put("productId", sku.productId);
        json.put("type", sku.type);
        json.put("unitPrice", sku.unitPrice);
        json.put("marketPrice", sku.marketPrice);
        json.put("skuSpecification", sku.skuSpecification);
        json.put("packageUnit", sku.packageUnit);
        json.put("salesQuantity", sku.salesQuantity);
        json.put("inventory", sku.inventory);
        json.put("imageUrls", sku.imageUrls);
        json.put("imageList", images);
        json.put("product", product);
        return json;
    }

    /** QuestionEntity, with the asker and the number of replies. */
    static Map<String, Object> questionJson(Store store, Question question) {
        int replies = 0;
        for (Reply reply : store.groupBuys.replies) {
            if (reply.questionId == question.id) {
                replies++;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", question.id);
        json.put("productSkuId", question.productSkuId);
        json.put("userId", question.userId);
        json.put("nickName", nickName(store, question.userId, question.nickName));
        json.put("imageUrl", imageUrl(store, question.userId, question.imageUrl));
        json.put("content", question.content);
        json.put("createTime", question.createTime);
        json.put("updateTime", question.createTime);
        json.put("replyQty", replies);
        return json;
    }

    private static Map<String, Object> replyJson(Store store, Reply reply) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", reply.id);
        json.put("questionId", reply.questionId);
        json.put("replayUserId", reply.userId);
        json.put("nickName", nickName(store, reply.userId, reply.nickName));
        json.put("imageUrl", imageUrl(store, reply.userId, reply.imageUrl));
        json.put("replyContent", reply.content);
        json.put("replyTime", reply.replyTime);
        json.put("updateTime", reply.replyTime);
        return json;
    }

    /** One page of rows with the list counters the app's result entities carry. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, ShopServer.Request request) {
        int pageNo = request.intParam("pageNo", 1);
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int pages = (rows.size() + pageSize - 1) / pageSize;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("pageNo", pageNo);
        json.put("pageSize", pageSize);
        json.put("totalCount", rows.size());
        json.put("pageCount", pages);
        json.put("pages", pages);
        json.put("result", Store.page(rows, pageNo, pageSize));
        return json;
    }
}
