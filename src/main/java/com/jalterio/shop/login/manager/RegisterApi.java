/*
 * Declares the registration endpoints: register, a mobile check and a verification-code request.
 * The last two use the same paths as in ForgetApi, but here the code response is typed as
 * UserEntity.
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

public interface RegisterApi {
    @POST("register")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<UserEntity>> register(@Body Map<String ,String> map ); // mobile agree:true code(验证码)

    /**
     * This is a GET with a query map, so the mobile goes in the URL rather than in a body.
     */
    @GET("user/checkMobile")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<UserEntity>> checkMobile(@QueryMap Map<String, String> checkMobile);


    @POST("user/sendCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<UserEntity>> getVCode(@Body Map<String ,String> map ); // mobile
}
