/*
 * Builds the request maps for the forgotten-password calls and sends them through ForgetApi. Each
 * method fills a fresh map, gets the service from BenRequestUtil and maps the response with
 * HttpResultFunc. It then passes the result and the caller's subscriber to toSubscribe, so results
 * reach the caller only through that subscriber.
 */
package com.jalterio.shop.login.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.login.model.UserEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ForgetManager extends BaseManager {
    public void checkMobile(String mobile, Subscriber<UserEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        Observable o  = BenRequestUtil.build(ForgetApi.class).checkMobile(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }

    public void getVCode(String mobile, Subscriber<Object> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        Observable o  = BenRequestUtil.build(ForgetApi.class).getVCode(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }

    /**
     * The code comes first here, unlike the presenter's doSetNewPwd(mobile, vCode, pwd), so
     * callers must reorder their arguments.
     */
    public void resetPwd(String vcode, String mobile, String new_pwd, Subscriber<Object> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("code", vcode);
        map.put("mobile", mobile);
        map.put("password", new_pwd);
        Observable o  = BenRequestUtil.build(ForgetApi.class).resetPassword(map).map(new HttpResultFunc<>());
        toSubscribe(o, subscriber);
    }


}
