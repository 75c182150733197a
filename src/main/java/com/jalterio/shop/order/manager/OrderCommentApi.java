/*
 * Retrofit endpoints for posting an order review as a body map and for uploading one image as a
 * multipart part, with the storage path as a query parameter.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.HttpResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderCommentApi {
    //POST
    @POST("assessment/addAssessment")
    Observable<HttpResponse<Object>>uploadAssessment(@Body Map<String,String> map);

    @Multipart
    @POST("upload/imgs")
    Observable<HttpResponse<String>>uploadCommentImgs(@Query("remotePath") String path, @Part MultipartBody.Part part);
}
