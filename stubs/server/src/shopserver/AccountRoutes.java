/*
 * Part of the shop backend stand-in: the paths of the login, register, password reset and third-party login.
 * Verification codes stand in for SMS: sendCode makes a random six-digit code, prints it on the console
 * and keeps it in Store.smsCodes (by mobile), where tests read it.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

class AccountRoutes {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    void register(ShopServer server) {
        // Extra accounts of this area (e.g. one that has no hometown yet).
        if (server.store.seed.has("accountUsers")) {
            List<Store.User> more = Store.GSON.fromJson(server.store.seed.get("accountUsers"),
                    new TypeToken<List<Store.User>>() { }.getType());
            server.store.users.addAll(more);
        }

        // Password login, or the second step of third-party login (userId + token from openlogin).
        server.route("POST", "login", request -> {
            Store.User user;
            if (request.param("userId") != null && request.param("username") == null) {
                user = userById(request.store, request.intParam("userId", 0));
                String token = request.param("token");
                if (user == null || token == null || token.isEmpty() || !token.equals(user.token)) {
                    throw new ShopServer.ApiError("401", "登录已失效,请重新登录");
                }
            } else {
                String name = request.param("username");
                String password = request.param("password");
                if (name == null || name.trim().isEmpty()) {
                    throw new ShopServer.ApiError("400", "请输入用户名");
                }
                if (password == null || password.isEmpty()) {
                    throw new ShopServer.ApiError("400", "请输入密码");
                }
                user = userByName(request.store, name.trim());
                if (user == null) {
                    throw new ShopServer.ApiError("404", "用户不存在");
                }
                if (!password.equals(user.password)) {
                    throw new ShopServer.ApiError("403", "密码错误");
                }
                user.token = newToken();
            }
            return userJson(user);
        });

        // Third-party login: finds or makes the account bound to (mark, openId) and signs it in.
        server.route("POST", "openlogin", request -> {
            String openId = request.required("openId");
            String openToken = request.required("openToken");
            int mark = request.intParam("mark", 0);
            if (mark < 1 || mark > 3) {
                throw new ShopServer.ApiError("400", "不支持的登录方式");
            }
            Store.User user = null;
            for (Store.User u : request.store.users) {
                if (openId.equals(u.openId) && u.mark == mark) {
                    user = u;
                }
            }
            if (user == null) {
                user = newUser(request.store);
                user.username = "u" + mark + "_" + openId;
                user.nickName = user.username;
                user.openId = openId;
                user.mark = mark;
            }
            user.token = newToken();
            Map<String, Object> brief = new LinkedHashMap<>();
            brief.put("userId", user.userId);
            brief.put("token", user.token);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("user", brief);
            result.put("openId", openId);
            result.put("openToken", openToken);
            result.put("mark", mark);
            return result;
        });

        // Data null when no account has this number, else the account.
        server.route("GET", "user/checkMobile", request -> {
            Store.User user = userByMobile(request.store, request.required("mobile"));
            if (user == null) {
                return null;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userId", user.userId);
            result.put("username", user.username);
            result.put("mobile", user.mobile);
            return result;
        });

        server.route("POST", "user/sendCode", request -> {
            String mobile = checkedMobile(request);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            request.store.smsCodes.put(mobile, code);
            System.out.println("[sms] code for " + mobile + ": " + code);
            return null;
        });

        server.route("POST", "register", request -> {
            if (!"true".equals(request.param("agree"))) {
                throw new ShopServer.ApiError("400", "请先同意用户协议");
            }
            String mobile = checkedMobile(request);
            if (userByMobile(request.store, mobile) != null) {
                throw new ShopServer.ApiError("409", "该手机号已注册");
            }
            takeCode(request, mobile);
            String password = request.required("password");
            Store.User user = newUser(request.store);
            user.username = mobile;
            user.mobile = mobile;
            user.nickName = mobile;
            user.password = password;
            return userJson(user);
        });

        server.route("POST", "user/password/reset", request -> {
            String mobile = checkedMobile(request);
            Store.User user = userByMobile(request.store, mobile);
            if (user == null) {
                throw new ShopServer.ApiError("404", "该手机号未注册");
            }
            takeCode(request, mobile);
            user.password = request.required("password");
            user.token = null;
            return null;
        });

        // Ends the caller's session when the token is known; always answers, so the app can say so.
        server.route("POST", "exit", request -> {
            Store.User user = request.store.userByToken(request.token);
            if (user != null) {
                user.token = null;
            }
            return true;
        });
        // The profile update (user/updateUserInfo), hometown after login too, is MineRoutes'.
    }

    private static String checkedMobile(ShopServer.Request request) {
        String mobile = request.required("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ShopServer.ApiError("400", "手机号码格式不正确");
        }
        return mobile;
    }

    /** The code last sent to this number must match; it is used up. */
    private static void takeCode(ShopServer.Request request, String mobile) {
        String code = request.param("code");
        String sent = request.store.smsCodes.get(mobile);
        if (code == null || code.isEmpty()) {
            throw new ShopServer.ApiError("400", "请输入验证码");
        }
        if (sent == null || !sent.equals(code.trim())) {
            throw new ShopServer.ApiError("400", "验证码错误");
        }
        request.store.smsCodes.remove(mobile);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Store.User newUser(Store store) {
        Store.User user = new Store.User();
        int max = 0;
        for (Store.User u : store.users) {
            max = Math.max(max, u.userId);
        }
        user.userId = max + 1;
        user.imageUrl = "";
        store.users.add(user);
        return user;
    }

    private static Store.User userById(Store store, int userId) {
        for (Store.User u : store.users) {
            if (u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    /** By user name, or by mobile number (a registered user's name is the number). */
    private static Store.User userByName(Store store, String name) {
        for (Store.User u : store.users) {
            if (name.equals(u.username)) {
                return u;
            }
        }
        return userByMobile(store, name);
    }

    private static Store.User userByMobile(Store store, String mobile) {
        for (Store.User u : store.users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The account as the app's UserEntity reads it (no password). */
    static Map<String, Object> userJson(Store.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.userId);
        m.put("username", user.username);
        m.put("mobile", user.mobile);
        m.put("status", 1);
        m.put("nickName", user.nickName);
        m.put("token", user.token);
        m.put("userType", 0);
        m.put("imageUrl", user.imageUrl);
        m.put("gender", user.gender);
        m.put("hometownId", user.hometownId);
        m.put("birthday", user.birthday);
        m.put("openId", user.openId);
        m.put("mark", user.mark);
        return m;
    }
}
