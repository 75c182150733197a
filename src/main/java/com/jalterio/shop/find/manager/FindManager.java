/*
 * Turns request params into subscribed calls: each method builds the FindApi proxy through
 * BenRequestUtil, maps the response through HttpResultFunc, then hands the result and the caller's
 * subscriber to toSubscribe from BaseManager.
 */
package com.jalterio.shop.find.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FindManager extends BaseManager {

    public void getFindList(Map<String, String> params,Subscriber subscriber){
        Observable observable = BenRequestUtil.build(FindApi.class).getFindList(params).map(new HttpResultFunc<>());
        toSubscribe(observable,subscriber);
    }

    public void updateReadCount(Map<String, String> params,Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(FindApi.class).updateReadCount(params).map(new HttpResultFunc<>());
        toSubscribe(observable,subscriber);
    }
}
