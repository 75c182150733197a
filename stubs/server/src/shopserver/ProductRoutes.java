/*
 * Part of the shop backend stand-in: the paths of the categories, products, favourites checks, search and the find feed.
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProductRoutes {

    /** The zone whose products are sold everywhere; also the answer for a zone without products. */
    static final int NATIONWIDE = 10000;
    /** Page size of the searches, which the app leaves to the server. */
    static final int SEARCH_PAGE_SIZE = 10;

    /** A product kind of the category tab. */
    static class Kind {
        int propId;
        String propName;
        int parentId;
        int level;
        int type;
    }

    /** A banner of the category grid, shown in its zone. */
    static class Banner {
        int cityId;
        int type;
        String name;
        String img;
        String url;
        int productSkuId;
        int articleId;
        int tagId;
        String tagName;
        int tractateId;
    }

    /** An article, with the SKUs it tells of. */
    static class Article {
        int articleId;
        int tractateId;
        String title;
        String text;
        String imgURL;
        String userName;
        String userImgUrl;
        int cityId;
        String cityName;
        int browseCount;
        int revertCount;
        int tagId;
        String tagName;
        long createTime;
        List<Integer> productSkuIds = new ArrayList<>();
    }

    /** An entry of the find feed: 1 post, 2 audio, 3 video, 4 activity. */
    static class FindItem {
        int findId;
        int type;
        String title;
        String img;
        int readCount;
        int commentCount;
        int plays;
        int articleId;
        String articleUrl;
        String video;
        String audio;
    }

    /** A buyer's comment on a product. */
    static class Comment {
        int id;
        int productId;
        int productSkuId;
        int userId;
        String userName;
        String userImgUrl;
        long createTime;
        String originalAssessmentContent1;
        List<String> photoList = new ArrayList<>();
    }

    private List<Kind> kinds;
    private List<Banner> banners;
    private List<Article> articles;
    private List<FindItem> finds;
    private List<Comment> comments;
    private JsonObject productInfo;

    void register(ShopServer server) {
        JsonObject seed = server.store.seed.getAsJsonObject("products");
        kinds = Store.GSON.fromJson(seed.get("kinds"), new TypeToken<List<Kind>>() { }.getType());
        banners = Store.GSON.fromJson(seed.get("banners"), new TypeToken<List<Banner>>() { }.getType());
        articles = Store.GSON.fromJson(seed.get("articles"), new TypeToken<List<Article>>() { }.getType());
        finds = Store.GSON.fromJson(seed.get("find"), new TypeToken<List<FindItem>>() { }.getType());
        comments = Store.GSON.fromJson(seed.get("comments"), new TypeToken<List<Comment>>() { }.getType());
        productInfo = seed.getAsJsonObject("productInfo");

        server.route("GET", "find/getProductCategoryList", request -> kinds);

        // The products of a zone (and kind), paged; a zone without products gets the nationwide ones.
        server.route("GET", "product/productSkuList", request -> {
            int zone = request.intParam("propId", NATIONWIDE);
            if (zone <= 0) {
                zone = NATIONWIDE;
            }
            if (inZone(request.store, zone).isEmpty()) {
                zone = NATIONWIDE;
            }
            int kind = request.intParam("kindPropId", 0);
            List<Object> all = new ArrayList<>();
            for (Store.Sku sku : inZone(request.store, zone)) {
                if (kind <= 0 || sku.kindId == kind) {
                    all.add(sku(sku));
                }
            }
            List<Banner> zoneBanners = new ArrayList<>();
            for (Banner banner : banners) {
                if (banner.cityId == zone) {
                    zoneBanners.add(banner);
                }
            }
            Store.City city = city(request.store.cities, zone);
            Map<String, Object> result = page(all, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
            result.put("propId", zone);
            result.put("propName", city == null ? "" : city.propName);
            result.put("bannerList", zoneBanners);
            result.put("recommendList", new ArrayList<>());
            return result;
        });

        server.route("GET", "product/getListByWarehouseId", request -> {
            int warehouseId = request.intParam("warehouseId", 0);
            List<Object> all = new ArrayList<>();
            for (Store.Sku sku : request.store.skus) {
                if (sku.warehouseId == warehouseId) {
                    all.add(sku(sku));
                }
            }
            return page(all, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("GET", "product/detail", request -> {
            Store.Sku sku = request.store.sku(request.intParam("productSkuId", 0));
            Map<String, Object> detail = sku(sku);
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("companyId", "C" + sku.warehouseId);
            company.put("companyName", info(sku.productId, "brandName") + "供应商");
            detail.put("company", company);
            return detail;
        });

        // All SKUs of one product, by the product id in the path.
        server.route("GET", "product/{productId}", request -> {
            int productId = request.intParam("productId", 0);
            List<Object> list = new ArrayList<>();
            for (Store.Sku sku : request.store.skus) {
                if (sku.productId == productId) {
                    list.add(sku(sku));
                }
            }
            return list;
        });

        server.route("POST", "tractate/getTractateInfoByProductSkuId", request -> {
            int skuId = request.intParam("productSkuId", 0);
            List<Article> list = new ArrayList<>();
            for (Article article : articles) {
                if (article.productSkuIds.contains(skuId)) {
                    list.add(article);
                }
            }
            return list;
        });

        server.route("GET", "assessment/list", request -> {
            int productId = request.intParam("productId", 0);
            List<Object> list = new ArrayList<>();
            for (Comment comment : comments) {
                if (comment.productId == productId) {
                    list.add(comment);
                }
            }
            return page(list, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });

        server.route("GET", "collect/checkIfCollect", request -> {
            Store.User user = request.user();
            int skuId = request.intParam("productSkuId", 0);
            int type = request.intParam("type", 1);
            for (Store.Favourite favourite : user.favourites) {
                if (favourite.collectId == skuId && favourite.type == type) {
                    return favourite;
                }
            }
            return null;
        });

        // With id and isDelete=1 removes that record; with collectId and type adds one (or gives
        // the one there is).
        server.route("POST", "collect/edit", request -> {
            Store.User user = request.user();
            long now = System.currentTimeMillis();
            if ("1".equals(request.param("isDelete"))) {
                int id = request.intParam("id", 0);
                for (Store.Favourite favourite : user.favourites) {
                    if (favourite.id == id) {
                        user.favourites.remove(favourite);
                        favourite.isDelete = 1;
                        favourite.updateTime = now;
                        return favourite;
                    }
                }
                throw new ShopServer.ApiError("404", "收藏不存在");
            }
            int collectId = Integer.parseInt(request.required("collectId"));
            int type = request.intParam("type", 1);
            if (type == 1) {
                request.store.sku(collectId);
            }
            for (Store.Favourite favourite : user.favourites) {
                if (favourite.collectId == collectId && favourite.type == type) {
                    return favourite;
                }
            }
            int maxId = 0;
            for (Store.User u : request.store.users) {
                for (Store.Favourite f : u.favourites) {
                    maxId = Math.max(maxId, f.id);
                }
            }
            Store.Favourite favourite = new Store.Favourite();
            favourite.id = maxId + 1;
            favourite.type = type;
            favourite.userId = user.userId;
            favourite.collectId = collectId;
            favourite.createTime = now;
            favourite.updateTime = now;
            user.favourites.add(0, favourite);
            return favourite;
        });

        // With footprintId and type records a view (the newest first, once per product); with id
        // and isDelete=1 removes that record.
        server.route("POST", "footprint/edit", request -> {
            Store.User user = request.user();
            long now = System.currentTimeMillis();
            if ("1".equals(request.param("isDelete"))) {
                int id = request.intParam("id", 0);
                for (Store.Footprint footprint : user.footprints) {
                    if (footprint.id == id) {
                        user.footprints.remove(footprint);
                        footprint.isDelete = 1;
                        footprint.updateTime = now;
                        return footprint;
                    }
                }
                throw new ShopServer.ApiError("404", "足迹不存在");
            }
            Store.Sku sku = request.store.sku(Integer.parseInt(request.required("footprintId")));
            int type = request.intParam("type", 1);
            Store.Footprint footprint = null;
            int maxId = 0;
            for (Store.User u : request.store.users) {
                for (Store.Footprint f : u.footprints) {
                    maxId = Math.max(maxId, f.id);
                    if (u == user && f.footprintId == sku.productSkuId && f.type == type) {
                        footprint = f;
                    }
                }
            }
            if (footprint == null) {
                footprint = new Store.Footprint();
                footprint.id = maxId + 1;
                footprint.type = type;
                footprint.userId = user.userId;
                footprint.footprintId = sku.productSkuId;
                footprint.createTime = now;
            }
            user.footprints.remove(footprint);
            footprint.updateTime = now;
            user.footprints.add(0, footprint);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", footprint.id);
            result.put("type", footprint.type);
            result.put("userId", footprint.userId);
            result.put("footprintId", footprint.footprintId);
            result.put("isDelete", 0);
            result.put("createTime", footprint.createTime);
            result.put("updateTime", footprint.updateTime);
            result.put("productSku", sku(sku));
            return result;
        });

        // Products whose name holds the keyword, with the lower-case keys SimpleProductEntity reads.
        server.route("GET", "search/product", request -> {
            String keyword = request.required("productName").trim().toLowerCase();
            List<Object> all = new ArrayList<>();
            for (Store.Sku sku : request.store.skus) {
                if (sku.name.toLowerCase().contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", sku.name);
                    item.put("productskuid", sku.productSkuId);
                    item.put("skuspecification", sku.skuSpecification);
                    item.put("unitprice", sku.unitPrice);
                    item.put("imageurls", sku.imageUrls);
                    all.add(item);
                }
            }
            return Store.page(all, request.intParam("pageNo", 1), SEARCH_PAGE_SIZE);
        });

        // Articles whose title or city holds the keyword, paged, and on the first page the city
        // whose name holds it (a city before a province or district).
        server.route("POST", "tractate/getTractateAndCityByKey", request -> {
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
            int pageNo = request.intParam("pageNo", 1);
            List<Object> all = new ArrayList<>();
            for (Article article : articles) {
                if (article.title.contains(keyword) || article.cityName.contains(keyword)) {
                    all.add(article);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tractateInfos", page(all, pageNo, SEARCH_PAGE_SIZE));
            Store.City found = null;
            if (pageNo == 1 && !keyword.isEmpty()) {
                for (Store.City city : flatten(request.store.cities, new ArrayList<Store.City>())) {
                    if (city.propId != NATIONWIDE && city.propName.contains(keyword)
                            && (found == null || found.level != 3 && city.level == 3)) {
                        found = city;
                    }
                }
            }
            Map<String, Object> cityInfo = null;
            if (found != null) {
                cityInfo = new LinkedHashMap<>();
                cityInfo.put("id", found.propId);
                cityInfo.put("name", found.propName);
                cityInfo.put("cityId", found.propId);
                cityInfo.put("cityName", found.propName);
                cityInfo.put("level", found.level);
                cityInfo.put("cityImage", "");
            }
            result.put("cityInfo", cityInfo);
            return result;
        });

        server.route("POST", "find/getFindList", request -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("result", Store.page(finds, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
            return result;
        });

        server.route("GET", "find/addPlays", request -> {
            int findId = request.intParam("findId", 0);
            for (FindItem item : finds) {
                if (item.findId == findId) {
                    item.plays++;
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("id", findId);
                    return result;
                }
            }
            throw new ShopServer.ApiError("404", "内容不存在");
        });
    }

    /** A SKU as ProductSkuEntity, ProductDetailEntity and ProductResultEntity read it. */
    private Map<String, Object> sku(Store.Sku sku) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", sku.productId);
        product.put("name", sku.name);
        product.put("description", sku.description);
        product.put("imageUrls", sku.imageUrls);
        product.put("imageList", images(sku.imageUrls));
        product.put("sendArea", info(sku.productId, "sendArea"));
        product.put("linkCityDesc", info(sku.productId, "linkCityDesc"));
        product.put("brandName", info(sku.productId, "brandName"));
        product.put("recommendReason", info(sku.productId, "recommendReason"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("productSkuId", sku.productSkuId);
        item.put("productId", sku.productId);
        item.put("type", sku.type);
        item.put("skuCode", "SKU" + sku.productSkuId);
        item.put("name", sku.name);
        item.put("skuSpecification", sku.skuSpecification);
        item.put("packageUnit", sku.packageUnit);
        item.put("unitPrice", sku.unitPrice);
        item.put("price", sku.unitPrice);
        item.put("marketPrice", sku.marketPrice);
        item.put("inventory", sku.inventory);
        item.put("salesQuantity", sku.salesQuantity);
        item.put("imageUrls", sku.imageUrls);
        item.put("imageList", images(sku.imageUrls));
        item.put("product", product);
        return item;
    }

    private String info(int productId, String field) {
        JsonObject info = productInfo.getAsJsonObject(String.valueOf(productId));
        return info == null || !info.has(field) ? "" : info.get(field).getAsString();
    }

    private static List<String> images(String imageUrls) {
        return imageUrls == null || imageUrls.isEmpty()
                ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(imageUrls.split(",")));
    }

    /** One page of a list with its paging fields. */
    private static Map<String, Object> page(List<Object> all, int pageNo, int pageSize) {
        Map<String, Object> result = new LinkedHashMap<>();
        int pages = (all.size() + pageSize - 1) / pageSize;
        result.put("totalCount", all.size());
        result.put("pageNo", pageNo);
        result.put("pageSize", pageSize);
        result.put("pages", pages);
        result.put("pageCount", pages);
        result.put("result", Store.page(all, pageNo, pageSize));
        return result;
    }

    /** The SKUs sold in a zone: nationwide ones for 10000, else those of the zone or an area in it. */
    private static List<Store.Sku> inZone(Store store, int zone) {
        List<Store.Sku> list = new ArrayList<>();
        Store.City area = city(store.cities, zone);
        for (Store.Sku sku : store.skus) {
            if (zone == NATIONWIDE ? sku.cityId == NATIONWIDE
                    : area != null && city(Arrays.asList(area), sku.cityId) != null) {
                list.add(sku);
            }
        }
        return list;
    }

    /** The node with that id in the given trees, or null. */
    private static Store.City city(List<Store.City> nodes, int propId) {
        for (Store.City node : flatten(nodes, new ArrayList<Store.City>())) {
            if (node.propId == propId) {
                return node;
            }
        }
        return null;
    }

    private static List<Store.City> flatten(List<Store.City> nodes, List<Store.City> out) {
        if (nodes != null) {
            for (Store.City node : nodes) {
                out.add(node);
                flatten(node.children, out);
            }
        }
        return out;
    }
}
