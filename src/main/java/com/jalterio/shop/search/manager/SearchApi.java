/*
 * Declares two Retrofit endpoints, each returning an RxJava Observable of a wrapped response.
 */
package com.jalterio.shop.search.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.search.model.ArticleSearchResultEntity;
import com.jalterio.shop.search.model.SimpleProductEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchApi {

    /**
     * The map's entries are sent as URL query pairs on a GET.
     */
    @GET("search/product")
    Observable<HttpResponse<List<SimpleProductEntity>>> getSearchResultList(@QueryMap Map<String, String> params);

    /**
     * Here the same kind of string map is serialized as the POST request body instead of query
     * pairs.
     */
    @POST("tractate/getTractateAndCityByKey")
    Observable<HttpResponse<ArticleSearchResultEntity>> getArticleSearchResult(@Body Map<String, String> params);
}
