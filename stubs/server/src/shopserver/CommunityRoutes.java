/*
 * Part of the shop backend stand-in: the paths of the community feed, plates, topics, replies, reports and uploads.
 *
 * State (seeded from the "community" key of shop-seed.json): plates, topics (articles) with their content parts,
 * replies (floors) with parent/quote links, reply notices (warns), reports (Store.communityReports) and browse history.
 * Seed files named under "files" are served at /files/<name>; the seed writes them "files/<name>" and every answer
 * carries them as full URLs, as it does uploaded pictures and voice clips.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityRoutes {

    static final int REVERT_PAGE_SIZE = 10;

    /** A plate (board) of the forum. */
    static class Plate {
        int id;
        String name;
        String icon;
    }

    /** A seeded author who is not an account of the Store. */
    static class Author {
        int userId;
        String userName;
        String imageUrl;
    }

    /** One content part: type "0" text, "1" image path, "2" voice "url time:N", "3" video id. */
    static class Part {
        String type;
        String content;
    }

    /** A topic. */
    static class Article {
        int id;
        int plateId;
        int userId;
        String title;
        long createTime;
        int browseCount;
        boolean top;
        boolean essence;
        List<Integer> tagIds = new ArrayList<>();
        List<Integer> productSkuIds = new ArrayList<>();
        List<Part> contents = new ArrayList<>();
    }

    /** A reply (floor) on a topic: to the topic, to another floor (parentId) or quoting one (quoteId). */
    static class Revert {
        int id;
        int articleId;
        int userId;
        String title;
        long createTime;
        Integer parentId;
        Integer quoteId;
        boolean quoteArticle;
        List<Part> contents = new ArrayList<>();
    }

    /** A notice for userId about the reply revertId; type "0" on the topic, "2" on a floor, "3" a quote. */
    static class Warn {
        int id;
        int userId;
        int articleId;
        int revertId;
        String type;
        String status;
        long createTime;
    }

    static class History {
        int id;
        int userId;
        int articleId;
        long time;
    }

    static class Seed {
        List<Plate> plates = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        JsonArray banners = new JsonArray();
        JsonArray headlines = new JsonArray();
        List<Article> articles = new ArrayList<>();
        List<Revert> reverts = new ArrayList<>();
        List<Warn> warns = new ArrayList<>();
        List<String> files = new ArrayList<>();
    }

    /** A 1x1 grey PNG, the content of seeded picture files. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    private Store store;
    private Seed data;
    final List<History> histories = new ArrayList<>();
    private int nextArticleId;
    private int nextRevertId;
    private int nextWarnId;
    private int nextHistoryId = 1;

    void register(ShopServer server) {
        store = server.store;
        data = store.seed.has("community")
                ? Store.GSON.fromJson(store.seed.get("community"), Seed.class) : new Seed();
        for (String name : data.files) {
            store.files.put(name, name.endsWith(".png") ? PLACEHOLDER_PNG
                    : ("seed audio " + name).getBytes(StandardCharsets.UTF_8));
        }
        for (Article a : data.articles) {
            nextArticleId = Math.max(nextArticleId, a.id);
        }
        for (Revert r : data.reverts) {
            nextRevertId = Math.max(nextRevertId, r.id);
        }
        for (Warn w : data.warns) {
            nextWarnId = Math.max(nextWarnId, w.id);
        }

        // ---- reading ----
        server.route("GET", "homePage/indexList", this::feed);
        server.route("POST", "article/getArticleListByUser", this::plateList);
        server.route("POST", "tractate/getTractateListByTag", this::tagList);
        server.route("POST", "article/getArticleAndRevertListByUser", r -> detail(r, false));
        server.route("POST", "article/onlySeeLord", r -> detail(r, true));
        server.route("POST", "article/homePageSearch", this::homeSearch);
        server.route("POST", "article/vagueSearchByUser", this::vagueSearch);
        server.route("GET", "community/columnList", r -> columns());

        // ---- the signed-in user's ----
        server.route("POST", "article/getArticleListByUserId", this::myTopics);
        server.route("POST", "browseHistory/addBrowseHistory", this::addHistory);
        server.route("POST", "browseHistory/getBrowseHistoryListByUser", this::historyList);
        server.route("POST", "warn/getWarnListByUser", this::warnList);
        server.route("POST", "warn/markRead", r -> {
            myWarn(r).status = "1";
            return null;
        });
        server.route("POST", "warn/markReadAll", r -> {
            int userId = r.user().userId;
            for (Warn w : data.warns) {
                if (w.userId == userId) {
                    w.status = "1";
                }
            }
            return null;
        });
        server.route("POST", "warn/deleteWarn", r -> {
            data.warns.remove(myWarn(r));
            return null;
        });
        server.route("POST", "warn/deleteWarnAll", r -> {
            int userId = r.user().userId;
            data.warns.removeIf(w -> w.userId == userId);
            return null;
        });

        // ---- writing ----
        server.route("POST", "article/addOrUpdateArticleByUserFree", this::publish);
        server.route("POST", "articleComment/revertFree", this::revert);
        server.route("POST", "article/informArticle", r -> report(r, "article"));
        server.route("POST", "articleComment/informArticleComment", r -> report(r, "revert"));
        // upload/imgs (pictures placed in a post) is OrderRoutes' general image upload.
        server.route("POST", "file/audioTransformReturnURL", this::uploadVoice);
    }

    /** Registers a route (the server's route method). */
    // =========================================================================================
    // routes

    /** The community home: banners and all plates on page 1, then the headline rows of the page. */
    private Object feed(ShopServer.Request r) {
        int pageNo = r.intParam("pageNo", 1);
        int pageSize = r.intParam("pageSize", 10);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bannerList", pageNo == 1 ? data.banners : new JsonArray());
        List<Map<String, Object>> plates = new ArrayList<>();
        if (pageNo == 1) {
            for (Plate p : data.plates) {
                plates.add(map("id", p.id, "name", p.name, "icon", p.icon));
            }
        }
        out.put("plateList", plates);
        List<JsonElement> headlines = new ArrayList<>();
        data.headlines.forEach(headlines::add);
        out.put("headlineList", Store.page(headlines, pageNo, pageSize));
        return out;
    }

    /** A plate's topics: type "0" essence, "1" hot (most replies, then views), "2" newest; orderType orders by time. */
    private Object plateList(ShopServer.Request r) {
        int plateId = r.intParam("plateId", 0);
        String type = r.param("type");
        List<Article> list = new ArrayList<>();
        for (Article a : data.articles) {
            if ((plateId <= 0 || a.plateId == plateId) && (!"0".equals(type) || a.essence)) {
                list.add(a);
            }
        }
        if ("1".equals(type)) {
            list.sort(Comparator.comparingInt((Article a) -> revertsOf(a.id).size())
                    .thenComparingInt(a -> a.browseCount).thenComparingLong(a -> a.createTime).reversed());
        } else {
            sortByTime(list, r.param("orderType"));
        }
        return pageOfTopics(list, r);
    }

    /** The topics that carry a tag, newest first. */
    private Object tagList(ShopServer.Request r) {
        int tagId = r.intParam("tagId", 0);
        List<Article> list = new ArrayList<>();
        for (Article a : data.articles) {
            if (a.tagIds.contains(tagId)) {
                list.add(a);
            }
        }
        sortByTime(list, "DESC");
        return pageOfTopics(list, r);
    }

    /** A topic with its related products and a page of its floors (only the author's when onlyHost). */
    private Object detail(ShopServer.Request r, boolean onlyHost) {
        Article article = article(r.intParam("articleId", 0));
        int pageNo = r.intParam("pageNo", 1);
        if (pageNo == 1 && !onlyHost) {
            article.browseCount++;
        }
        List<Revert> floors = new ArrayList<>();
        for (Revert v : revertsOf(article.id)) {
            if (!onlyHost || v.userId == article.userId) {
                floors.add(v);
            }
        }
        if ("DESC".equalsIgnoreCase(r.param("orderType"))) {
            floors.sort(Comparator.comparingLong((Revert v) -> v.createTime).thenComparingInt(v -> v.id).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Revert v : Store.page(floors, pageNo, r.intParam("pageSize", REVERT_PAGE_SIZE))) {
            rows.add(revertJson(v));
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (int skuId : article.productSkuIds) {
            Store.Sku sku = store.sku(skuId);
            products.add(map("productSkuId", sku.productSkuId, "productId", sku.productId, "name", sku.name,
                    "skuSpecification", sku.skuSpecification, "imageUrls", sku.imageUrls, "unitPrice", sku.unitPrice));
        }
        Map<String, Object> head = map("id", article.id, "articleNo", articleNo(article), "title", article.title,
                "userId", article.userId, "userName", userName(article.userId), "imageUrl", avatar(article.userId),
                "plateId", article.plateId, "plateName", plateName(article.plateId), "type", contentType(article),
                "revertCount", revertsOf(article.id).size(), "browseCount", article.browseCount,
                "createTime", article.createTime, "top", article.top, "essence", article.essence,
                "articleContents", partsJson(article.contents, article.id, 0));
        return map("articleAndContent", head, "products", products,
                "revertList", paging(floors.size(), r, rows));
    }

    /** Plates whose name holds the keyword (page 1 only) and the topics whose title holds it, newest first. */
    private Object homeSearch(ShopServer.Request r) {
        String keyword = keyword(r);
        List<Map<String, Object>> plates = new ArrayList<>();
        if (r.intParam("pageNo", 1) == 1) {
            for (Plate p : data.plates) {
                if (p.name.contains(keyword)) {
                    plates.add(map("plateId", p.id, "name", p.name));
                }
            }
        }
        return map("plateSearchInfos", plates, "articleSearchInfos", searchTopics(r, keyword, 0));
    }

    /** The topics whose title holds the keyword, in one plate or (plateId absent or not positive) all. */
    private Object vagueSearch(ShopServer.Request r) {
        return searchTopics(r, keyword(r), r.intParam("plateId", 0));
    }

    private List<Map<String, Object>> columns() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plate p : data.plates) {
            list.add(map("forumName", p.name, "columnId", p.id, "isSelected", false));
        }
        return list;
    }

    /** The signed-in user's own topics, newest first. */
    private Object myTopics(ShopServer.Request r) {
        int userId = r.user().userId;
        List<Article> list = new ArrayList<>();
        for (Article a : data.articles) {
            if (a.userId == userId) {
                list.add(a);
            }
        }
        sortByTime(list, "DESC");
        return pageOfTopics(list, r);
    }

    private Object addHistory(ShopServer.Request r) {
        int userId = r.user().userId;
        Article article = article(r.intParam("articleId", 0));
        History found = null;
        for (History h : histories) {
            if (h.userId == userId && h.articleId == article.id) {
                found = h;
            }
        }
        if (found == null) {
            found = new History();
            found.id = nextHistoryId++;
            found.userId = userId;
            found.articleId = article.id;
            histories.add(found);
        }
        found.time = Math.max(System.currentTimeMillis(), latestHistoryTime() + 1);
        return null;
    }

    /** The topics the signed-in user viewed, last viewed first; id is the history row's, articleId the topic's. */
    private Object historyList(ShopServer.Request r) {
        int userId = r.user().userId;
        List<History> list = new ArrayList<>();
        for (History h : histories) {
            if (h.userId == userId && findArticle(h.articleId) != null) {
                list.add(h);
            }
        }
        list.sort(Comparator.comparingLong((History h) -> h.time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (History h : Store.page(list, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
            Map<String, Object> row = topicJson(findArticle(h.articleId));
            row.put("id", h.id);
            row.put("time", h.time);
            rows.add(row);
        }
        return paging(list.size(), r, rows);
    }

    /** The signed-in user's reply notices, newest first. */
    private Object warnList(ShopServer.Request r) {
        int userId = r.user().userId;
        List<Warn> list = new ArrayList<>();
        for (Warn w : data.warns) {
            if (w.userId == userId) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparingLong((Warn w) -> w.createTime).thenComparingInt(w -> w.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Warn w : Store.page(list, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
            Revert v = findRevert(w.revertId);
            Article a = findArticle(w.articleId);
            String mine = a == null ? "" : firstText(a.contents);
            if (v != null && v.parentId != null && findRevert(v.parentId) != null) {
                mine = firstText(findRevert(v.parentId).contents);
            } else if (v != null && v.quoteId != null && findRevert(v.quoteId) != null) {
                mine = firstText(findRevert(v.quoteId).contents);
            }
            rows.add(map("id", w.id, "articleId", w.articleId, "type", w.type, "status", w.status,
                    "revertTitle", v == null ? "" : nonNull(v.title),
                    "revertPageNo", v == null ? 1 : revertPageNo(v),
                    "revertTargetTitle", a == null ? "" : a.title,
                    "revertUserName", v == null ? "" : userName(v.userId),
                    "revertUserId", v == null ? 0 : v.userId,
                    "revertImageUrl", v == null ? "" : avatar(v.userId),
                    "createTime", w.createTime,
                    "revertDate", v == null ? w.createTime : v.createTime,
                    "myselfComment", mine,
                    "othersComment", v == null ? "" : firstText(v.contents)));
        }
        return paging(list.size(), r, rows);
    }

    /** Creates a topic (or, with the id of one's own topic, updates it) for the signed-in user. */
    private Object publish(ShopServer.Request r) {
        Store.User user = r.user();
        int plateId = r.intParam("plateId", 0);
        if (findPlate(plateId) == null) {
            throw new ShopServer.ApiError("400", "请选择板块");
        }
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ShopServer.ApiError("400", "标题不能为空");
        }
        List<Part> parts = parts(r.param("articleContents"));
        Article article;
        int id = r.intParam("id", 0);
        if (id > 0) {
            article = article(id);
            if (article.userId != user.userId) {
                throw new ShopServer.ApiError("403", "只能修改自己的帖子");
            }
        } else {
            article = new Article();
            article.id = ++nextArticleId;
            article.userId = user.userId;
            article.createTime = now();
            data.articles.add(article);
        }
        article.plateId = plateId;
        article.title = title.trim();
        article.contents = parts;
        return null;
    }

    /** A reply to the topic, to one floor (parentId) or quoting one floor (quoteId) or the topic (quoteArticle). */
    private Object revert(ShopServer.Request r) {
        Store.User user = r.user();
        Article article = article(r.intParam("articleId", 0));
        Revert v = new Revert();
        v.articleId = article.id;
        v.userId = user.userId;
        v.title = r.param("title") == null ? "" : r.param("title").trim();
        v.quoteArticle = "true".equals(r.param("quoteArticle"));
        int parentId = r.intParam("parentId", 0);
        int quoteId = r.intParam("quoteId", 0);
        Revert target = null;
        if (parentId > 0) {
            target = floorOf(article, parentId);
            v.parentId = parentId;
        } else if (quoteId > 0) {
            target = floorOf(article, quoteId);
            v.quoteId = quoteId;
        }
        v.contents = parts(r.param("contents"));
        v.id = ++nextRevertId;
        v.createTime = now();
        data.reverts.add(v);
        // Notices: the topic's author, and the author of the floor answered or quoted.
        String type = v.quoteId != null ? "3" : v.parentId != null ? "2" : "1";
        addWarn(article.userId, v, "0");
        if (target != null && target.userId != article.userId) {
            addWarn(target.userId, v, type);
        }
        return null;
    }

    private Object report(ShopServer.Request r, String kind) {
        Store.User user = r.user();
        int targetId = r.intParam("targetId", 0);
        if ("article".equals(kind)) {
            article(targetId);
        } else if (findRevert(targetId) == null) {
            throw new ShopServer.ApiError("404", "回复不存在");
        }
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ShopServer.ApiError("400", "举报内容不能为空");
        }
        store.communityReports.add(map("kind", kind, "targetId", targetId, "userId", user.userId,
                "content", content.trim(), "time", System.currentTimeMillis()));
        return null;
    }

    /** Keeps the uploaded picture (any part name) and answers the URL it is served at. */
    /** Keeps the uploaded clip (part "filedata") and answers its full URL; every upload gets its own name. */
    private Object uploadVoice(ShopServer.Request r) {
        String id = uploadedFileId(r, "filedata", ".amr");
        r.user();
        return map("url", store.fileBaseUrl + id, "originalFilename", id.substring(Math.min(32, id.length())));
    }

    // =========================================================================================
    // helpers

    private String uploadedFileId(ShopServer.Request r, String partName, String extension) {
        String url = null;
        for (Map.Entry<String, String> part : r.parts.entrySet()) {
            if ((partName == null || partName.equals(part.getKey())) && part.getValue() != null
                    && part.getValue().startsWith(store.fileBaseUrl)) {
                url = part.getValue();
            }
        }
        if (url == null) {
            throw new ShopServer.ApiError("400", "缺少上传文件");
        }
        String id = url.substring(store.fileBaseUrl.length());
        if (!id.contains(".")) {
            store.files.put(id + extension, store.files.remove(id));
            id = id + extension;
        }
        return id;
    }

    private void addWarn(int userId, Revert v, String type) {
        if (userId == v.userId) {
            return;
        }
        Warn w = new Warn();
        w.id = ++nextWarnId;
        w.userId = userId;
        w.articleId = v.articleId;
        w.revertId = v.id;
        w.type = type;
        w.status = "0";
        w.createTime = v.createTime;
        data.warns.add(w);
    }

    private Warn myWarn(ShopServer.Request r) {
        int userId = r.user().userId;
        int id = r.intParam("id", 0);
        for (Warn w : data.warns) {
            if (w.id == id && w.userId == userId) {
                return w;
            }
        }
        throw new ShopServer.ApiError("404", "提醒不存在");
    }

    /** Parses the JSON string of parts [{"text":..,"type":..}] the app writes; at least one non-empty part. */
    private static List<Part> parts(String json) {
        List<Part> parts = new ArrayList<>();
        try {
            JsonElement parsed = json == null ? null : JsonParser.parseString(json);
            if (parsed != null && parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String type = o.has("type") ? o.get("type").getAsString() : "0";
                    String text = o.has("text") && !o.get("text").isJsonNull() ? o.get("text").getAsString() : "";
                    if (!type.matches("[0-3]")) {
                        throw new ShopServer.ApiError("400", "内容格式错误");
                    }
                    if (!text.trim().isEmpty()) {
                        Part p = new Part();
                        p.type = type;
                        p.content = "0".equals(type) ? text : text.trim();
                        parts.add(p);
                    }
                }
            }
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException e) {
            throw new ShopServer.ApiError("400", "内容格式错误");
        }
        if (parts.isEmpty()) {
            throw new ShopServer.ApiError("400", "内容不能为空");
        }
        return parts;
    }

    private Map<String, Object> searchTopics(ShopServer.Request r, String keyword, int plateId) {
        List<Article> list = new ArrayList<>();
        for (Article a : data.articles) {
            if ((plateId <= 0 || a.plateId == plateId) && a.title.contains(keyword)) {
                list.add(a);
            }
        }
        sortByTime(list, "DESC");
        return pageOfTopics(list, r);
    }

    private static String keyword(ShopServer.Request r) {
        String keyword = r.param("keyword");
        return keyword == null ? "" : keyword.trim();
    }

    private Map<String, Object> pageOfTopics(List<Article> list, ShopServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Article a : Store.page(list, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
            rows.add(topicJson(a));
        }
        return paging(list.size(), r, rows);
    }

    private static Map<String, Object> paging(int total, ShopServer.Request r, List<?> rows) {
        int pageSize = r.intParam("pageSize", 10);
        int pages = pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
        return map("totalCount", total, "pageSize", pageSize, "pageNo", r.intParam("pageNo", 1),
                "pages", pages, "pageCount", pages, "result", rows);
    }

    /** A topic as the list screens read it; id and articleId are both the topic's. */
    private Map<String, Object> topicJson(Article a) {
        String contentType = contentType(a);
        List<Part> shown = new ArrayList<>();
        // List rows read the first part for a voice post and treat a picture post's parts as images.
        if ("2".equals(contentType)) {
            for (Part p : a.contents) {
                if ("2".equals(p.type)) {
                    shown.add(0, p);
                } else {
                    shown.add(p);
                }
            }
        } else if ("1".equals(contentType) || "3".equals(contentType)) {
            for (Part p : a.contents) {
                if (!"0".equals(p.type)) {
                    shown.add(p);
                }
            }
        } else {
            shown.addAll(a.contents);
        }
        return map("id", a.id, "articleId", a.id, "title", a.title, "backTitle", plateName(a.plateId),
                "userId", a.userId, "userName", userName(a.userId), "imageUrl", avatar(a.userId),
                "createTime", a.createTime, "browseCount", a.browseCount, "revertCount", revertsOf(a.id).size(),
                "contentType", contentType, "articleContents", partsJson(shown, a.id, 0));
    }

    private Map<String, Object> revertJson(Revert v) {
        Revert parent = v.parentId == null ? null : findRevert(v.parentId);
        Revert quote = v.quoteId == null ? null : findRevert(v.quoteId);
        return map("id", v.id, "articleId", v.articleId, "title", nonNull(v.title), "userId", v.userId,
                "userName", userName(v.userId), "imageUrl", avatar(v.userId), "createTime", v.createTime,
                "revertCount", answersOf(v.id), "quoteArticle", v.quoteArticle,
                "parent", parent == null ? null : floorSummary(parent),
                "quote", quote == null ? null : floorSummary(quote),
                "contents", partsJson(v.contents, v.articleId, v.id));
    }

    private Map<String, Object> floorSummary(Revert v) {
        return map("id", v.id, "title", nonNull(v.title).isEmpty() ? firstText(v.contents) : v.title,
                "userId", v.userId, "userName", userName(v.userId), "revertCount", answersOf(v.id));
    }

    private static List<Map<String, Object>> partsJson(List<Part> parts, int articleId, int revertId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            Part p = parts.get(i);
            list.add(map("id", articleId * 1000 + revertId * 10 + i, "sort", i, "type", p.type, "content", p.content,
                    "title", "", "articleId", articleId, "articleCommentId", revertId));
        }
        return list;
    }

    /** "3" with a video part, else "2" with a voice part, else "1" with a picture, else "0". */
    private static String contentType(Article a) {
        boolean image = false;
        boolean voice = false;
        boolean video = false;
        for (Part p : a.contents) {
            image |= "1".equals(p.type);
            voice |= "2".equals(p.type);
            video |= "3".equals(p.type);
        }
        return video ? "3" : voice ? "2" : image ? "1" : "0";
    }

    private static String firstText(List<Part> parts) {
        for (Part p : parts) {
            if ("0".equals(p.type)) {
                return p.content;
            }
        }
        return "";
    }

    private List<Revert> revertsOf(int articleId) {
        List<Revert> list = new ArrayList<>();
        for (Revert v : data.reverts) {
            if (v.articleId == articleId) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong((Revert v) -> v.createTime).thenComparingInt(v -> v.id));
        return list;
    }

    private int answersOf(int revertId) {
        int n = 0;
        for (Revert v : data.reverts) {
            if (Integer.valueOf(revertId).equals(v.parentId) || Integer.valueOf(revertId).equals(v.quoteId)) {
                n++;
            }
        }
        return n;
    }

    /** The page (10 floors a page, oldest first) that holds the floor. */
    private int revertPageNo(Revert v) {
        return revertsOf(v.articleId).indexOf(v) / REVERT_PAGE_SIZE + 1;
    }

    private Revert floorOf(Article article, int revertId) {
        Revert v = findRevert(revertId);
        if (v == null || v.articleId != article.id) {
            throw new ShopServer.ApiError("404", "回复不存在");
        }
        return v;
    }

    private Article article(int id) {
        Article a = findArticle(id);
        if (a == null) {
            throw new ShopServer.ApiError("404", "帖子不存在");
        }
        return a;
    }

    private Article findArticle(int id) {
        for (Article a : data.articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Revert findRevert(int id) {
        for (Revert v : data.reverts) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    private Plate findPlate(int id) {
        for (Plate p : data.plates) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private String plateName(int id) {
        Plate p = findPlate(id);
        return p == null ? "" : p.name;
    }

    private static String articleNo(Article a) {
        return String.format("T%06d", a.id);
    }

    private String userName(int userId) {
        for (Store.User u : store.users) {
            if (u.userId == userId) {
                return u.nickName != null && !u.nickName.isEmpty() ? u.nickName : u.username;
            }
        }
        for (Author a : data.authors) {
            if (a.userId == userId) {
                return a.userName;
            }
        }
        return "用户" + userId;
    }

    private String avatar(int userId) {
        for (Store.User u : store.users) {
            if (u.userId == userId) {
                return nonNull(u.imageUrl);
            }
        }
        for (Author a : data.authors) {
            if (a.userId == userId) {
                return nonNull(a.imageUrl);
            }
        }
        return "";
    }

    private static void sortByTime(List<Article> list, String orderType) {
        Comparator<Article> byTime = Comparator.comparingLong((Article a) -> a.createTime).thenComparingInt(a -> a.id);
        list.sort("DESC".equalsIgnoreCase(orderType) ? byTime.reversed() : byTime);
    }

    private long latestHistoryTime() {
        long latest = 0;
        for (History h : histories) {
            latest = Math.max(latest, h.time);
        }
        return latest;
    }

    /** Now, but never earlier than what the store already holds, so later writes sort later. */
    private long now() {
        long latest = 0;
        for (Article a : data.articles) {
            latest = Math.max(latest, a.createTime);
        }
        for (Revert v : data.reverts) {
            latest = Math.max(latest, v.createTime);
        }
        return Math.max(System.currentTimeMillis(), latest + 1);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
