/*
 * Declares the refund HTTP endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable of the server's HttpResponse wrapper, and the paths are relative to the Retrofit base
 * URL.
 */
package com.jalterio.shop.refund.manager;

import com.jalterio.shop.base.HttpResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface RefundApi {

    @POST("orderCancel/addOrderCancel")
    Observable<HttpResponse<Object>> postRefundOrder(@Body Map<String, String> paramsMap);

    @POST("orderCancel/add")
    Observable<HttpResponse<Object>> uploadRefundInfo(@Body Map<String,String> paramsMap);

    /**
     * Multipart upload of a single file part. remotePath travels as a query parameter, and the
     * response carries a String.
     */
    @Multipart
    @POST("upload/imgs")
    Observable<HttpResponse<String>> uploadRefundImgs(@Query("remotePath") String remotePath,
                                                      @Part MultipartBody.Part part);
}
