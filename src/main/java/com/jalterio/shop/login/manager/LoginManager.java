/*
 * Wraps the LoginApi calls by building the request maps and passing each mapped Observable to
 * toSubscribe. The same login endpoint serves both password login and the token login that follows
 * a third-party sign-in.
 */
package com.jalterio.shop.login.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class LoginManager extends BaseManager {
    public void login(String username, String password, Subscriber subscriber) {
        login(username, password, false, subscriber);
    }

    /**
     * With isThird the keys change. For example, username 42 and password abc go out as userId
     * "42" and token "abc" instead of under username and password.
     */
    public void login(String username, String password, boolean isThird, Subscriber subscriber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(isThird?"userId":"username", username);
        map.put(isThird?"token":"password", password);
        Observable o = BenRequestUtil.build(LoginApi.class).login(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }

    public void thirdLogin(String openId, String openTokenViwe, int type, Subscriber subscriber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("openId", openId);
        map.put("openToken", openTokenViwe);
        // The platform type is sent as a decimal string, so 2 becomes "2".
        map.put("mark", String.valueOf(type));
        Observable o = BenRequestUtil.build(LoginApi.class).thirdLogin(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }


}
