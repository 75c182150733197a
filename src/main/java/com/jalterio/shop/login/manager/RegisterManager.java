/*
 * Builds the request maps for registration and sends them through RegisterApi, passing each mapped
 * Observable and the caller's subscriber to toSubscribe.
 */
package com.jalterio.shop.login.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RegisterManager extends BaseManager {
    public void doGetVCode(String mobile, Subscriber subscriber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        // Uses the same user/sendCode path as ForgetManager.getVCode.
        Observable o = BenRequestUtil.build(RegisterApi.class).getVCode(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }

    public void doRegister(String mobile, String vCode, String pwd, Subscriber subscriber) {
        Map<String, String> map = new HashMap<String, String>();
        // Every registration request sends agree as the string "true"; no argument controls it.
        map.put("agree", "true");
        map.put("mobile", mobile);
        map.put("code", vCode);
        map.put("password", pwd);
        Observable o = BenRequestUtil.build(RegisterApi.class).register(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }
}
