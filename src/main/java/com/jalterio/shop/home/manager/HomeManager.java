/*
 * Builds and starts the home-module requests. Each method turns its arguments into a string map
 * where needed, gets a HomeApi from BenRequestUtil.build, maps the Observable through
 * HttpResultFunc and passes it with the caller's Subscriber to toSubscribe from BaseManager. Every
 * method is void, so results and errors reach only that Subscriber. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.jalterio.shop.home.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 说明：首页manager
 */
public class HomeManager extends BaseManager {

    /**
     * 首页数据接口
     *
     * @param callback
     */
    public void getHomeListNew(Subscriber callback) {
        Observable observable = BenRequestUtil.build(HomeApi.class).getHomeInfoList()
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 获取文章列表
     *
     * @param cityID
     * @param tagId
     * @param pageNo
     * @param callback
     */
    public void getArticleList(int cityID, int tagId, int pageNo, Subscriber callback) {
        // Every value is put in as a string because the API takes Map<String, String>; for cityID
        // 5, tagId 0 and pageNo 2 the body carries cityId=5, tagId=0, pageNo=2 and pageSize=10.
        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(cityID));
        params.put("tagId", String.valueOf(tagId));
        params.put("pageNo", String.valueOf(pageNo));
        // The page size is fixed here, so pageNo counts in steps of ten articles: page 3 covers
        // articles 21 to 30.
        params.put("pageSize", "10");
        Observable observable = BenRequestUtil.build(HomeApi.class).getArticleListByCity(params)
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 城市首页可打开的ID 列表
     *
     * @param callback
     */
    public void getCityList(Subscriber callback) {
        Observable observable = BenRequestUtil.build(HomeApi.class).getCityIdList()
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 获取城市Tag列表
     *
     * @param callback
     */
    public void getTagList(Subscriber callback) {
        Observable observable = BenRequestUtil.build(HomeApi.class).getTagList()
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 获取某个城市详情
     *
     * @param callback
     */
    public void getCityInfoById(int cityId, Subscriber callback) {
        // Only a cityId of exactly 0 is replaced before sending, so doLoadCityInfo(0) asks for
        // city 10000; any other value, negatives included, goes through unchanged.
        if (cityId == 0) {
            cityId = 10000;//默认城市ID
        }
        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(cityId));
        Observable observable = BenRequestUtil.build(HomeApi.class).getCityInfo(params)
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 通过cityId 获取自定义城市小镇列表
     *
     * @param cityId
     * @param callback
     */
    public void getTownListByCityId(int cityId, Subscriber callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(cityId));
        Observable observable = BenRequestUtil.build(HomeApi.class).getTownList(params)
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }

    /**
     * 获取所有城市的信息 用于选择
     *
     * @param callback
     */
    public void getAllCityInfo(Subscriber callback) {
        Observable observable = BenRequestUtil.build(HomeApi.class).getAllCityInfo()
                .map(new HttpResultFunc());
        toSubscribe(observable, callback);
    }
}
