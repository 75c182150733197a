/*
 * Declares the home-module HTTP endpoints as Retrofit methods. Each one returns an RxJava
 * Observable of HttpResponse wrapping the model for that endpoint. HomeManager and SystemManager
 * get instances through BenRequestUtil.build and call these methods. The paths are relative, so
 * the base address comes from whatever builds the interface. @POST methods with a @Body map send
 * the pairs as the request body through the configured converter, and methods without parameters
 * send no arguments.
 */
package com.jalterio.shop.home.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.home.model.ActivityInfoEntity;
import com.jalterio.shop.home.model.CityArticleListResult;
import com.jalterio.shop.home.model.HomeResultNewEntity;
import com.jalterio.shop.home.model.TagListResultEntity;
import com.jalterio.shop.home.model.TownListResultEntity;
import com.jalterio.shop.home.model.VersionCheckResultEntity;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 说明：网络接口
 */
public interface HomeApi {

    //获取首页数据 无类型区分
    @GET("indexModule/indexList")
    Observable<HttpResponse<HomeResultNewEntity>> getHomeInfoList();

    //获取文章tag列表
    @POST("tractate/getTagList")
    Observable<HttpResponse<TagListResultEntity>> getTagList();

    //获取文章列表 and banner
    @POST("tractate/getTractateListByCityId")
    Observable<HttpResponse<CityArticleListResult>> getArticleListByCity(@Body Map<String, String> params);

    //获取自定义城市列表
    @GET("city/getOpenCityList")
    Observable<HttpResponse<List<CitySimpleEntity>>> getCityIdList();

    //获取City详情 by City ID
    @POST("city/getCityInfoById")
    Observable<HttpResponse<CitySimpleEntity>> getCityInfo(@Body Map<String, String> params);

    //根据City ID获取小镇列表
    @POST("city/getOpenedCityByParentId")
    Observable<HttpResponse<TownListResultEntity>> getTownList(@Body Map<String, String> params);

    //获取所有省市区信息
    @POST("city/getAllCityJson")
    Observable<HttpResponse<List<BaseCityEntity>>> getAllCityInfo();

    /**
     * A GET, so the map from SystemManager.checkVersion becomes the query parameters
     * currentVersion and clientType instead of a body.
     */
    @GET("version/getVersionFromServer")
    Observable<HttpResponse<VersionCheckResultEntity>> postCheckVersion(@QueryMap Map<String, String> params);

    @GET("activityMessage/getActivityInfo")
    Observable<HttpResponse<ActivityInfoEntity>> getActivityInfo();
}
