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
    /** Base of the URLs of uploaded files; ShopServer sets it once it has a port. */
    public String fileBaseUrl = "/files/";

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

    /** The mine area's records (addresses, favourites, footprints, messages ...), kept by MineRoutes. */
    public final MineRoutes.Data mine = new MineRoutes.Data();
}
