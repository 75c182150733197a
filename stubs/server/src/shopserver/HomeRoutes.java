/*
 * Part of the shop backend stand-in: the paths of the city tab, article tags and lists, towns and the old home feed.
 *
 * Data from the "home" key of shop-seed.json: article tags, towns (level-5 areas, put into the area tree at start
 * under their parent district, so the area pickers and the town list see them), banners per city, articles (ids and
 * titles those of the community seed's topics, so a tap opens the same topic) and the old home feed's projects.
 * An area's article list holds the articles of the area and of every area under it.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static class Tag {
        int tagId;
        String tagName;
        boolean isSelected;
    }

    static class Banner {
        int cityId;
        int type;
        String name;
        String img;
        String url;
        int articleId;
        int tagId;
        int productSkuId;
    }

    static class Article {
        int articleId;
        int cityId;
        int tagId;
        String title;
        String text;
        String userName;
        String userImgUrl = "";
        String imgURL = "";
        long createTime;
        int browseCount;
        int revertCount;
    }

    /** A project of the old home feed; type 1 lists the products productSkuIds. */
    static class Project {
        int type;
        String title;
        String projectName;
        String projectImg;
        String projectTitleImg;
        String introduce;
        int productSkuId;
        List<Integer> productSkuIds = new ArrayList<>();
        String video;
        String photo;
        String creator;
        long createTime;
        List<Map<String, String>> img;
        String communityArticleURL;
    }

    static class Data {
        List<Tag> tags = new ArrayList<>();
        List<Store.City> towns = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Project> projects = new ArrayList<>();
    }

    private Store store;
    private Data data;

    void register(ShopServer server) {
        store = server.store;
        data = store.seed.has("home") ? Store.GSON.fromJson(store.seed.get("home"), Data.class) : new Data();
        for (Store.City town : data.towns) {
            Store.City parent = find(store.cities, town.parentId);
            if (parent != null) {
                parent.children.add(town);
            }
        }

        server.route("POST", "city/getCityInfoById", r -> simple(city(r.intParam("cityId", 10000))));

        // The opened areas right under a city; null when it has none (the app shows its empty view then).
        server.route("POST", "city/getOpenedCityByParentId", r -> {
            List<Map<String, Object>> towns = new ArrayList<>();
            for (Store.City c : city(r.intParam("cityId", 0)).children) {
                if (c.isOpen == 1) {
                    towns.add(simple(c));
                }
            }
            return map("townList", towns.isEmpty() ? null : towns);
        });

        // The opened cities (level 3) of the whole tree.
        server.route("GET", "city/getOpenCityList", r -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Store.City c : all(store.cities, new ArrayList<>())) {
                if (c.level == 3 && c.isOpen == 1) {
                    cities.add(simple(c));
                }
            }
            return cities;
        });

        server.route("POST", "tractate/getTagList", r -> map("tagList", data.tags));

        server.route("POST", "tractate/getTractateListByCityId", this::articleList);

        server.route("GET", "indexModule/indexList", r -> homeFeed());
    }

    /**
     * A page of the area's articles of one tag (0: all), newest first; banners on the first page only.
     * Past the last page there is no tractateInfos, which the app reads as the end of the list.
     */
    private Object articleList(ShopServer.Request r) {
        Store.City city = city(r.intParam("cityId", 10000));
        int tagId = r.intParam("tagId", 0);
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        List<Integer> area = new ArrayList<>();
        for (Store.City c : all(Collections.singletonList(city), new ArrayList<>())) {
            area.add(c.propId);
        }
        List<Article> found = new ArrayList<>();
        for (Article a : data.articles) {
            if (area.contains(a.cityId) && (tagId == 0 || a.tagId == tagId)) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparingLong((Article a) -> a.createTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Article a : Store.page(found, pageNo, pageSize)) {
            rows.add(articleJson(a));
        }
        int pages = (found.size() + pageSize - 1) / pageSize;
        Map<String, Object> infos = map("totalCount", found.size(), "pageCount", pages, "pageNo", pageNo,
                "pageSize", pageSize, "pages", pages, "result", rows);
        return map("bannerList", pageNo == 1 ? banners(city.propId) : new ArrayList<>(),
                "tractateInfos", pageNo == 1 || pageNo <= pages ? infos : null,
                "cityId", city.propId, "propName", city.propName);
    }

    /** The city's own banners, else the nationwide ones. */
    private List<Map<String, Object>> banners(int cityId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : new int[]{cityId, 10000}) {
            for (Banner b : data.banners) {
                if (b.cityId == id) {
                    list.add(map("type", b.type, "articleId", b.articleId, "tagId", b.tagId,
                            "tagName", b.tagId == 0 ? "" : tag(b.tagId).tagName, "img", b.img, "url", b.url,
                            "name", b.name, "productSkuId", b.productSkuId, "tractateId", b.articleId));
                }
            }
            if (!list.isEmpty()) {
                break;
            }
        }
        return list;
    }

    private Map<String, Object> articleJson(Article a) {
        return map("articleId", a.articleId, "tractateId", a.articleId, "cityId", a.cityId,
                "cityName", city(a.cityId).propName, "tagId", a.tagId, "tagName", tag(a.tagId).tagName,
                "title", a.title, "text", a.text, "userName", a.userName, "userImgUrl", a.userImgUrl,
                "imgURL", a.imgURL, "createTime", a.createTime, "browseCount", a.browseCount,
                "revertCount", a.revertCount);
    }

    /** The old home feed: nationwide banners, the catalogue's best sellers, the projects; no group buys. */
    private Object homeFeed() {
        List<Store.Sku> skus = new ArrayList<>(store.skus);
        skus.sort(Comparator.comparingInt((Store.Sku s) -> s.salesQuantity).reversed());
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Store.Sku s : skus.subList(0, Math.min(4, skus.size()))) {
            recommend.add(product(s));
        }
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Project p : data.projects) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (int id : p.productSkuIds) {
                products.add(product(store.sku(id)));
            }
            Map<String, Object> m = map("type", p.type, "title", p.title, "projectName", p.projectName,
                    "projectImg", p.projectImg, "projectTitleImg", p.projectTitleImg, "introduce", p.introduce,
                    "productSkuId", p.productSkuId, "projectProductList", products, "video", p.video,
                    "photo", p.photo, "creator", p.creator, "createTime", p.createTime, "img", p.img,
                    "isArticleURL", p.communityArticleURL != null, "communityArticleURL", p.communityArticleURL);
            projects.add(m);
        }
        return map("bannerList", banners(10000), "recommendList", recommend, "projectList", projects,
                "groupList", new ArrayList<>());
    }

    private Map<String, Object> product(Store.Sku s) {
        return map("img", s.imageUrls, "name", s.name, "linkCityDesc", city(s.cityId).propName,
                "price", s.unitPrice, "productSkuId", s.productSkuId, "skuSpecification", s.skuSpecification,
                "num", 0);
    }

    private Tag tag(int tagId) {
        for (Tag t : data.tags) {
            if (t.tagId == tagId) {
                return t;
            }
        }
        throw new ShopServer.ApiError("404", "标签不存在");
    }

    private Store.City city(int propId) {
        Store.City city = find(store.cities, propId);
        if (city == null) {
            throw new ShopServer.ApiError("404", "城市不存在");
        }
        return city;
    }

    /** An area as the app's CitySimpleEntity. */
    private static Map<String, Object> simple(Store.City c) {
        return map("id", c.propId, "name", c.propName, "cityId", c.propId, "cityName", c.propName,
                "level", c.level, "cityImage", "");
    }

    private static Store.City find(List<Store.City> nodes, int propId) {
        for (Store.City c : nodes) {
            Store.City hit = c.propId == propId ? c : find(c.children, propId);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The nodes and every node under them. */
    private static List<Store.City> all(List<Store.City> nodes, List<Store.City> out) {
        for (Store.City c : nodes) {
            out.add(c);
            all(c.children, out);
        }
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
