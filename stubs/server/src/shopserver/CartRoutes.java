/*
 * Part of the shop backend stand-in: the paths of the cart, order confirmation, deals and payment.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartRoutes {

    void register(ShopServer server) {
        // Sets a line's quantity (num 0 removes it), or with add=true adds num to it.
        server.route("POST", "shoppingCart/edit", request -> {
            Store.User user = request.user();
            Store.Sku sku = request.store.sku(Integer.parseInt(request.required("productSkuId")));
            int num = request.intParam("num", 0);
            boolean add = "true".equals(request.param("add"));
            Store.CartLine line = null;
            for (Store.CartLine l : user.cart) {
                if (l.productSkuId == sku.productSkuId) {
                    line = l;
                }
            }
            if (line == null) {
                line = new Store.CartLine();
                line.productSkuId = sku.productSkuId;
                user.cart.add(line);
            }
            line.buyNum = add ? line.buyNum + num : num;
            if (line.buyNum <= 0) {
                user.cart.remove(line);
            }
            List<Object> items = items(request.store, user);
            int total = 0;
            for (Store.CartLine l : user.cart) {
                total += l.buyNum;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shoppingCartId", user.userId);
            result.put("userId", user.userId);
            result.put("totalNum", total);
            result.put("cartItems", items);
            return result;
        });

        server.route("GET", "shoppingCart/show", request -> items(request.store, request.user()));
    }

    /** The user's lines as the app's CartItemEntity reads them. */
    static List<Object> items(Store store, Store.User user) {
        List<Object> items = new ArrayList<>();
        for (Store.CartLine line : user.cart) {
            Store.Sku sku = store.sku(line.productSkuId);
            List<String> images = sku.imageUrls == null || sku.imageUrls.isEmpty()
                    ? new ArrayList<String>() : Arrays.asList(sku.imageUrls.split(","));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("productId", sku.productId);
            product.put("name", sku.name);
            product.put("description", sku.description);
            product.put("imageUrls", sku.imageUrls);
            product.put("imageList", images);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productSkuId", sku.productSkuId);
            item.put("productId", sku.productId);
            item.put("buyNum", line.buyNum);
            item.put("unitPrice", sku.unitPrice);
            item.put("marketPrice", sku.marketPrice);
            item.put("imageUrls", sku.imageUrls);
            item.put("imageList", images);
            item.put("skuSpecification", sku.skuSpecification);
            item.put("inventory", sku.inventory);
            item.put("salesQuantity", sku.salesQuantity);
            item.put("product", product);
            items.add(item);
        }
        return items;
    }
}
