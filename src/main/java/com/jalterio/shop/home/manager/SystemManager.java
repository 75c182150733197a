/*
 * Starts the activity-notice and version-check requests through HomeApi, using the same build, map
 * and toSubscribe steps as HomeManager, and delivers each result only to the Subscriber passed in.
 */
package com.jalterio.shop.home.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.base.utils.GlobalUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class SystemManager extends BaseManager {

    /**
     * 获取活动信息
     *
     * @param callback
     */
    public void getActivityInfo(Subscriber callback) {
        Observable observable = BenRequestUtil.build(HomeApi.class).getActivityInfo()
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    public void checkVersion(Subscriber callback) {
        Map<String, String> params = new HashMap<>();
        // The version name is read from GlobalUtil at call time, and clientType is sent as the
        // fixed string 2 with every check.
        params.put("currentVersion", GlobalUtil.getVersionName());
        params.put("clientType", "2");
        Observable observable = BenRequestUtil.build(HomeApi.class).postCheckVersion(params)
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }
}
