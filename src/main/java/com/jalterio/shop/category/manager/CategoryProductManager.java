/*
 * Each method builds or receives the query parameters, creates the Retrofit call through
 * BenRequestUtil, and unwraps the HttpResponse with HttpResultFunc. It then passes the resulting
 * Observable and the caller's Subscriber to the inherited toSubscribe. The result reaches the
 * caller only through that Subscriber.
 */
package com.jalterio.shop.category.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.category.model.FirstAllBean;
import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 商品列表数据
 */
public class CategoryProductManager extends BaseManager {

    public void getCategoryProduct(int citeId, int kindPropId, int pageNo, Subscriber subscriber) {
        Map<String, String> paramMap = new HashMap<>();
        // The citeId argument is sent under the key propId. CategoryPresenter passes the city id
        // stored in HomeIdData here.
        paramMap.put("propId", String.valueOf(citeId));
        // A kindPropId of zero or less leaves out the kind filter entirely.
        if (kindPropId > 0) {
            paramMap.put("kindPropId", String.valueOf(kindPropId));
        }
        paramMap.put("pageNo", String.valueOf(pageNo));
        // Page size and sort are fixed, so pageNo 1 asks for the first 10 rows and pageNo 2 for
        // rows 11 to 20.
        paramMap.put("pageSize", "10");
        paramMap.put("sort", "0");
        Observable<ProductListEntity> observable = BenRequestUtil.build(CategoryProductApi.class)
                .getProductList(paramMap).map(new HttpResultFunc<ProductListEntity>());
        toSubscribe(observable, subscriber);
    }

    //type产品分类信息
    public void getProductKindsInfoList(Subscriber subscriber) {
        Observable<List<KindPropProductEntity>> observable = BenRequestUtil.build(CategoryProductApi.class)
                .getKindPropList().map(new HttpResultFunc<List<KindPropProductEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 一键查询所有
     *
     * @param subscriber
     */
    public void getFirstProduct(Subscriber subscriber, Map<String, String> paramMap) {

        // Unlike getCategoryProduct, this method adds no parameters of its own, so the caller's
        // map must already hold any paging and filter keys.
        Observable<FirstAllBean> observable = BenRequestUtil.build(CategoryProductApi.class)
                .getFirstProductList(paramMap).map(new HttpResultFunc<FirstAllBean>());
        toSubscribe(observable, subscriber);
    }
}
