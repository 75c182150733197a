/*
 * Retrofit interface whose RxJava Observables CategoryProductManager builds and subscribes to.
 * Each response body is wrapped in HttpResponse.
 */
package com.jalterio.shop.category.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.category.model.FirstAllBean;
import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 商品分类接口
 */
public interface CategoryProductApi {

    @GET("product/productSkuList")
    Observable<HttpResponse<ProductListEntity>> getProductList(@QueryMap Map<String,String> sortType);

    /**
     * Same endpoint and the same kind of query map as getProductList, but the body is parsed as
     * FirstAllBean instead of ProductListEntity.
     */
    @GET("product/productSkuList")
    Observable<HttpResponse<FirstAllBean>> getFirstProductList(@QueryMap Map<String,String> sortType);

    @GET("find/getProductCategoryList")
    Observable<HttpResponse<List<KindPropProductEntity>>> getKindPropList();

}
