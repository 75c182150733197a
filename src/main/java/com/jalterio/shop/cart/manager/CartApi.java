/*
 * Declares the two Retrofit cart endpoints: a POST that sends an edit map as the request body and
 * a GET that sends its map as query parameters, both returning RxJava observables of
 * HttpResponse-wrapped results.
 */
package com.jalterio.shop.cart.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.cart.model.CartItemEntity;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CartApi {

    @POST("shoppingCart/edit")
    Observable<HttpResponse<CartListOperationResultEntity>> postEditProductNum(@Body Map<String,String> prasm);

    @GET("shoppingCart/show")
    Observable<HttpResponse<List<CartItemEntity>>> getCartList(@QueryMap Map<String,String> prasm);
}
