/*
 * Turns search inputs into Retrofit requests. Each method builds a string parameter map and calls
 * the matching SearchApi endpoint. The wrapped response is mapped through HttpResultFunc, and the
 * stream and the caller's subscriber are handed to toSubscribe.
 */
package com.jalterio.shop.search.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 搜索结果数据
 */
public class SearchManager extends BaseManager {

    /**
     * 获取搜索结果列表
     * @param productName 搜索结果商品名称
     * @param pageNo 请求数据页数
     * @param subscriber
     */
    public void getSearchResultList(String productName, int pageNo, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("productName", productName);
        // The page number is sent as text because the map holds strings, so page 2 becomes "2".
        params.put("pageNo", String.valueOf(pageNo));
        Observable observable = BenRequestUtil.build(SearchApi.class)
                                              .getSearchResultList(params)
                                              .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取文章搜索结果列表
     * @param keyword 搜索关键字
     * @param pageNo 请求数据页数
     * @param subscriber
     */
    public void getArticleSearchResultList(String keyword, int pageNo, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // Article search uses the key keyword, not productName, and its map goes in the POST body.
        params.put("keyword", keyword);
        params.put("pageNo", String.valueOf(pageNo));
        Observable observable = BenRequestUtil.build(SearchApi.class)
                .getArticleSearchResult(params)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

}
