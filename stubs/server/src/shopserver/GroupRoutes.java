/*
 * Part of the shop backend stand-in: the paths of the group buys and product questions.
 */
package shopserver;

class GroupRoutes {

    void register(ShopServer server) {
    }
}
