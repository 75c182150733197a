/*
 * Part of the shop backend stand-in: the paths of the community feed, plates, topics, replies, reports and uploads.
 */
package shopserver;

class CommunityRoutes {

    void register(ShopServer server) {
    }
}
