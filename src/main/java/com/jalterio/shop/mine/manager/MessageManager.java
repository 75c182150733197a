/*
 * Requests one page of community messages, sorted by ac.create_time in descending order. It posts
 * fixed paging and sort fields plus the page number to warn/getWarnListByUser, maps the result
 * with HttpResultFunc, and passes the stream and the caller's subscriber to toSubscribe from
 * BaseManager.
 */
package com.jalterio.shop.mine.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.mine.model.CommunityMessageListResultEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MessageManager extends BaseManager {

    public void getCommunityMessageLIst(int pageNo, Subscriber sub) {

        Map<String, String> params = new HashMap<>();
        // revertPageSize and pageSize are both fixed at "10". Only pageNo varies; for example,
        // page 3 is sent as "3".
        params.put("revertPageSize", "10");
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        params.put("orderField", "ac.create_time");
        params.put("orderType", "DESC");

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getCommunityMsgList(params)
                .map(new HttpResultFunc<CommunityMessageListResultEntity
                        >());
        toSubscribe(observable, sub);
    }

}
