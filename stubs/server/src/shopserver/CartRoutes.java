/*
 * Part of the shop backend stand-in: the paths of the cart, order confirmation, deals and payment.
 */
package shopserver;

class CartRoutes {

    void register(ShopServer server) {
    }
}
