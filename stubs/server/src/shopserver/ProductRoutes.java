/*
 * Part of the shop backend stand-in: the paths of the categories, products, favourites checks, search and the find feed.
 */
package shopserver;

class ProductRoutes {

    void register(ShopServer server) {
    }
}
