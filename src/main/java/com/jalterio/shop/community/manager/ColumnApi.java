/*
 * Retrofit service with one GET to community/columnList, returned as an RxJava Observable of
 * HttpResponse wrapping ColumnSimpleEntity items.
 */
package com.jalterio.shop.community.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.community.model.ColumnSimpleEntity;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ColumnApi {
    @GET("community/columnList")
    Observable<HttpResponse<List<ColumnSimpleEntity>>> getColumnList();
}
