/*
 * Declares the two login endpoints: password or token login, which returns a UserEntity, and
 * third-party login, which returns a ThirdLoginResultEntity whose user is then logged in again
 * through login.
 */
package com.jalterio.shop.login.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.login.model.ThirdLoginResultEntity;
import com.jalterio.shop.login.model.UserEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @POST("login")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<UserEntity>> login(@Body Map<String ,String> map ); // username, password (or userId, token)

    /**
     * No Content-Type header is set here, unlike on login.
     */
    @POST("openlogin")
    Observable<HttpResponse<ThirdLoginResultEntity>> thirdLogin(@Body Map<String ,String> map ); // openId,  openToken mark:  1: QQ ;  2: 微信  ; 3: 微博
}
