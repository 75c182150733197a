/*
 * Part of the shop backend stand-in: the paths of the login, register, password reset and third-party login.
 */
package shopserver;

class AccountRoutes {

    void register(ShopServer server) {
    }
}
