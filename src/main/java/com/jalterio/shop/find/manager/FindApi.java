/*
 * Retrofit endpoints of the find feed, each returning an rx Observable of HttpResponse for
 * FindManager to build and subscribe to.
 */
package com.jalterio.shop.find.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.find.model.FindListBean;
import com.jalterio.shop.mine.model.OperationResultEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FindApi {

    @POST("find/getFindList")
    Observable<HttpResponse<FindListBean>> getFindList(@Body Map<String,String> login);

    /**
     * Unlike getFindList, the params map goes into the query string rather than the body.
     */
    @GET("find/addPlays")
    Observable<HttpResponse<OperationResultEntity>> updateReadCount(@QueryMap Map<String, String> waitPayNumMap);

}
