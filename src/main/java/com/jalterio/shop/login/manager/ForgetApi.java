/*
 * Declares the Retrofit endpoints for the forgotten-password flow: a registration check on a
 * mobile number, a request for a verification code, and the password reset. Each returns an RxJava
 * Observable of HttpResponse, which ForgetManager maps and subscribes.
 */
package com.jalterio.shop.login.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.login.model.UserEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ForgetApi {
    /**
     * This is a GET with a query map, so the mobile travels as a URL query parameter rather than
     * in a JSON body.
     */
    @GET("user/checkMobile")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<UserEntity>> checkMobile(@QueryMap Map<String, String> checkMobile);


    @POST("user/sendCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<Object>> getVCode(@Body Map<String ,String> map ); // mobile

    @POST("user/password/reset")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<Object>> resetPassword(@Body Map<String ,String> map); // mobile:xxx password :YYY  code:code
}
