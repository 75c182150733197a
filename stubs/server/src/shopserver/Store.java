/*
 * Part of the shop backend stand-in: the in-memory state, seeded from shop-seed.json (on the class
 * path). Every route reads and changes it under the server's lock.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    static final Gson GSON = new Gson();

    /** A user account; the token is set at login. */
    public static class User {
        public int userId;
        public String username;
        public String password;
        public String mobile;
        public String nickName;
        public String token;
        public int hometownId;
        public int gender;
        public String imageUrl;
        public long birthday;
        /** Third-party account bound to this user (openlogin), and its platform: 1 QQ, 2 WeChat, 3 Weibo. */
        public String openId;
        public int mark;
        /** Favourite records (collect/edit; ProductRoutes writes, MineRoutes lists). */
        public List<Favourite> favourites = new ArrayList<>();
        /** Viewed products, newest first (footprint/edit; ProductRoutes writes, MineRoutes lists). */
        public List<Footprint> footprints = new ArrayList<>();
        /** Cart lines (shoppingCart/edit and shoppingCart/show). */
        public List<CartLine> cart = new ArrayList<>();
        /** The shipping addresses, fields as the app's AddressEntity reads them. */
        public List<JsonObject> addresses = new ArrayList<>();
    }

    /** A province, city or district of the area tree. */
    public static class City {
        public int propId;
        public String propName;
        public int parentId;
        public int level;
        public int isOpen;
        public int isOpenProd;
        public List<City> children = new ArrayList<>();
    }

    /** One saleable item (a product's SKU) of the catalogue. */
    public static class Sku {
        public int productSkuId;
        public int productId;
        public String name;
        public String description;
        public String skuSpecification;
        public String packageUnit;
        public float unitPrice;
        public float marketPrice;
        public int inventory;
        public int salesQuantity;
        public String imageUrls;
        /** The product kind (category) it is listed under. */
        public int kindId;
        /** The area (zone) it is sold in; 10000 is nationwide. */
        public int cityId;
        public int warehouseId;
        public int type;
    }

    public JsonObject seed;
    public List<Sku> skus = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Path of the uploaded files, relative to the server's root (the app's image host). */
    public String fileBaseUrl = "files/";

    static Store seeded() {
        Store store = new Store();
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)) {
            store.seed = GSON.fromJson(reader, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        store.cities = GSON.fromJson(store.seed.get("cities"),
                new com.google.gson.reflect.TypeToken<List<City>>() { }.getType());
        store.skus = GSON.fromJson(store.seed.get("skus"),
                new com.google.gson.reflect.TypeToken<List<Sku>>() { }.getType());
        store.users = GSON.fromJson(store.seed.get("users"),
                new com.google.gson.reflect.TypeToken<List<User>>() { }.getType());
        return store;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public Sku sku(int productSkuId) {
        for (Sku sku : skus) {
            if (sku.productSkuId == productSkuId) {
                return sku;
            }
        }
        throw new ShopServer.ApiError("404", "商品不存在");
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public String saveFile(String name, byte[] content) {
        String id = UUID.randomUUID().toString().replace("-", "") + name.replaceAll("[^A-Za-z0-9.]", "");
        files.put(id, content);
        return fileBaseUrl + id;
    }

    /** The page of a list that pageNo (from 1) and pageSize ask for. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** Verification codes sent (the SMS stand-in), by mobile number; register and reset use them up. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Group-buy offers and teams, product questions and replies (GroupRoutes seeds and serves them). */
    public GroupRoutes.Data groupBuys;
    /** A favourite record of a user; collectId is the SKU for type 1. */
    public static class Favourite {
        public int id;
        public int type;
        public int userId;
        public int collectId;
        public int isDelete;
        public long createTime;
        public long updateTime;
    }

    /** A viewed product of a user; footprintId is the SKU for type 1. */
    public static class Footprint {
        public int id;
        public int type;
        public int userId;
        public int footprintId;
        public int isDelete;
        public long createTime;
        public long updateTime;
    }

    /** One line of a user's cart. */
    public static class CartLine {
        public int productSkuId;
        public int buyNum;
        public boolean isSelected = true;
    }

    /** Every user's deals (checkouts) with their orders: made by CartRoutes, read by OrderRoutes. */
    public List<CartRoutes.Deal> deals = new ArrayList<>();
    /** Reports of community topics and replies (CommunityRoutes): kind "article" or "revert", targetId, userId, content. */
    public final List<Map<String, Object>> communityReports = new ArrayList<>();

    /** The mine area's records (activity announcements, read marks of messages), kept by MineRoutes. */
    public final MineRoutes.Data mine = new MineRoutes.Data();
    /** Refund requests (OrderRoutes makes them; MineRoutes counts those under review). */
    public final List<OrderRoutes.Refund> refunds = new ArrayList<>();
}
