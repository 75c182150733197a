/*
 * Retrofit endpoint declarations for the login flow: checking a mobile number, logging in, logging
 * out, sending a verification code and resetting a password. Each call returns an RxJava
 * Observable of HttpResponse, and its path resolves against the base URL of the Retrofit instance
 * that creates it; map and entity arguments become query parameters or a request body.
 */
package com.jalterio.shop.base.network;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.model.UserSimpleEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface APIService {



    //登录和注册
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("checkMobile")
    Observable<HttpResponse<UserEntity>> checkMobile(@QueryMap Map<String,String> map);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("login")
    Observable<HttpResponse<UserEntity>> login(@Body UserSimpleEntity userEntity);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("exit")
    Observable<HttpResponse<String>> logout();

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/sendCode")
    Observable<HttpResponse<Object>> getVCode(@Body Map<String,String> map);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/passowrd/reset")
    Observable<HttpResponse<Object>> resetPassword(@Body Map<String,String> map);

}
