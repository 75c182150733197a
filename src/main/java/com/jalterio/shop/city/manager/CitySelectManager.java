package com.jalterio.shop.city.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.category.manager.CategoryProductApi;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.home.manager.HomeApi;
import com.jalterio.shop.home.model.CityArticleListResult;
import com.jalterio.shop.mine.manager.MineApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 城市选择manager: checks whether a chosen area has products or articles, and saves the home town.
 */
public class CitySelectManager extends BaseManager {

    /**
     * First page of the area's products (no kind filter), used to tell whether the area has any.
     */
    public void getCategoryProduct(int cityId, Subscriber subscriber) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("propId", String.valueOf(cityId));
        paramMap.put("pageNo", "1");
        paramMap.put("pageSize", "10");
        paramMap.put("sort", "0");
        Observable<ProductListEntity> observable = BenRequestUtil.build(CategoryProductApi.class)
                .getProductList(paramMap).map(new HttpResultFunc<ProductListEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * First page of the city's articles over all tags (tagId 0).
     */
    public void getArticleList(int cityId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(cityId));
        params.put("tagId", "0");
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        Observable<CityArticleListResult> observable = BenRequestUtil.build(HomeApi.class).getArticleListByCity(params)
                .map(new HttpResultFunc<CityArticleListResult>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 更新用户的故乡
     */
    public void updateUserInfo(int cityId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("hometownId", String.valueOf(cityId));
        Observable observable = BenRequestUtil.build(MineApi.class).updateUserInfo(params)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }
}
