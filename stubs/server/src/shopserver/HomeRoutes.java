/*
 * Part of the shop backend stand-in: the paths of the city tab, article tags and lists, towns and the old home feed.
 */
package shopserver;

class HomeRoutes {

    void register(ShopServer server) {
    }
}
