/*
 * Declares the Retrofit endpoints for group buys, each returning an RxJava Observable of an
 * HttpResponse wrapper. The list call sends every map entry as a query parameter, and the detail
 * call puts groupId into the URL path.
 */
package com.jalterio.shop.groupbuy.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.groupbuy.model.GroupProductListResultEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GroupBuyApi {

    /**
     * 获取拼团列表
     * */

    @GET("homeGroup/list")
    Observable<HttpResponse<GroupProductListResultEntity>> getGroupProductList(@QueryMap Map<String,String> params);

    /**
     * 获取拼购详情
     * */

    @GET("homeGroup/{groupId}")
    Observable<HttpResponse<GroupProductDetailEntity>> getGroupBuyDetailInfo(@Path("groupId") int groupId);
}
