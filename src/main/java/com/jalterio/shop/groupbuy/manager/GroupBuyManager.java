/*
 * Issues group-buy requests. Each method builds the GroupBuyApi service through BenRequestUtil,
 * maps the response with HttpResultFunc, and passes the result to toSubscribe with the caller's
 * Subscriber, which then receives the outcome.
 */
package com.jalterio.shop.groupbuy.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.groupbuy.model.GroupProductListResultEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GroupBuyManager extends BaseManager {

    public GroupBuyManager() {
    }

    /**
     * 获取拼购详情
     * */

    public void getGroupBuyDetailInfo(int id,Subscriber subscriber){

        Observable observable = BenRequestUtil.build(GroupBuyApi.class).getGroupBuyDetailInfo(id)
                .map(new HttpResultFunc<GroupProductDetailEntity>());
        toSubscribe(observable,subscriber);
    }

    /**
     * 获取拼购列表
     * */

    public void getGroupProductList(int orderType, int pageNO,int pageSize,Subscriber subscriber){

        // Each number is sent as its decimal string; for example, orderType 1, pageNO 2 and
        // pageSize 20 become orderType=1, pageNo=2 and pageSize=20.
        Map<String,String> map = new HashMap<>();
        map.put("orderType",String.valueOf(orderType));
        map.put("pageNo",String.valueOf(pageNO));
        map.put("pageSize",String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(GroupBuyApi.class).getGroupProductList(map)
                .map(new HttpResultFunc<GroupProductListResultEntity>());
        toSubscribe(observable,subscriber);
    }
}
