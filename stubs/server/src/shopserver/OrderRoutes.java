/*
 * Part of the shop backend stand-in: the paths of the orders, comments and refunds.
 */
package shopserver;

class OrderRoutes {

    void register(ShopServer server) {
    }
}
