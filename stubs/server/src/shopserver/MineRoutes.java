/*
 * Part of the shop backend stand-in: the paths of the profile, addresses, favourites, footprints, messages and logistics.
 */
package shopserver;

class MineRoutes {

    void register(ShopServer server) {
    }
}
