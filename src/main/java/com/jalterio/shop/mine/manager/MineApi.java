/*
 * Declares Retrofit endpoints for user account data: orders, footprints, group buys, questions,
 * favourites, addresses, messages, logout, avatar and profile. Each method returns an RxJava
 * Observable of an HttpResponse that wraps the payload type. GET methods send their map or single
 * value as query parameters, POST methods send their map as the request body, and the upload sends
 * one multipart part. MineManager and MessageManager call these through BenRequestUtil.build and
 * map results with HttpResultFunc. Several paths are shared by methods that differ only in
 * declared payload type or in the keys of the caller's map.
 */
package com.jalterio.shop.mine.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.AddressListResultEntity;
import com.jalterio.shop.mine.model.CommunityMessageListResultEntity;
import com.jalterio.shop.mine.model.FavoriteListResultEntity;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.model.HomeTownEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.MyQuestionListResultEntity;
import com.jalterio.shop.mine.model.MyTListResultEntity;
import com.jalterio.shop.mine.model.OrderStatusEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.product.model.FavoriteResultEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineApi{
    @GET("order/orderStatusNum")
    Observable<HttpResponse<List<OrderStatusEntity>>> getOrderStatusNum();


    @GET("footprint/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HttpResponse<FootPrintResultEntity>> getFootPrintList(@QueryMap Map<String, String> options);


    @POST("footprint/edit")
    Observable<HttpResponse<FootPrintResultEntity.PrintProductItemEntity>> postAddFootPrintItem(
                                                            @Body Map<String, String> options);


    @GET("order/myGroupBuy")
    Observable<HttpResponse<MyTListResultEntity>> getMyTList(
            @QueryMap Map<String, String> options);

    @GET("productQuestion/myQuestionList")
    Observable<HttpResponse<MyQuestionListResultEntity>> getMyQuestionList(
            @QueryMap Map<String, String> options);

    @GET("productQuestion/atQuestionList")
    Observable<HttpResponse<MyQuestionListResultEntity>> getAtMyQuestionList(
            @QueryMap Map<String, String> options);


    @GET("collect/list")
    Observable<HttpResponse<FavoriteListResultEntity>> getMyFavoriteList(
            @QueryMap Map<String, String> options);


    @POST("collect/edit")
    Observable<HttpResponse<FavoriteResultEntity>> postAddOrCancelFavorite(
            @Body Map<String, String> options);


    @GET("userAddress/list")
    Observable<HttpResponse<AddressListResultEntity>> getMyAddressList(
            @QueryMap Map<String, String> options);


    /**
     * userAddress/edit backs this method, postCreateNewAddress and postUpdateAddress. Callers tell
     * the requests apart only by the keys in the map, such as isDefault or isDelete sent by
     * MineManager.
     */
    @POST("userAddress/edit")
    Observable<HttpResponse<AddressEntity>> postSetAddressDefault(
            @Body Map<String, String> options);


    @POST("exit")
    Observable<HttpResponse<Object>> postLogout();


    @POST("userAddress/edit")
    Observable<HttpResponse<AddressEntity>> postCreateNewAddress(
            @Body Map<String, String> options);


    @POST("userAddress/edit")
    Observable<HttpResponse<AddressEntity>> postUpdateAddress(
            @Body Map<String, String> options);


    /**
     * The payload is an Integer.
     */
    @GET("messageCenter/msgCount")
    Observable<HttpResponse<Integer>> isHavingNews();


    @GET("messageCenter/lastMsg")
    Observable<HttpResponse<MyMessageEntity>> getCurrentMsg(@Query("type") String type);


    /**
     * getWLList, getTZList and getActiveList call the same path and differ only in the type the
     * response is parsed into. Which messages come back depends on the caller's map.
     */
    @GET("messageCenter/msgList")
    Observable<HttpResponse<WuliuEntity>> getWLList(@QueryMap Map<String, String> options);


    @GET("messageCenter/msgList")
    Observable<HttpResponse<TZEntity>> getTZList(@QueryMap Map<String, String> options);

    @GET("messageCenter/msgList")
    Observable<HttpResponse<ActiveEntity>> getActiveList(@QueryMap Map<String, String> options);

    /**
     * 小区消息列表
     */
    @POST("warn/getWarnListByUser")
    Observable<HttpResponse<CommunityMessageListResultEntity>> getCommunityMsgList(@Body Map<String, String> options);

    /**
     * Sends one multipart part plus remotePath as a query parameter. MineManager passes "user" as
     * remotePath and the file under the form name imgURL.
     */
    @Multipart
    @POST("upload/imgs")
    Observable<HttpResponse<String>> uploadAvatar(@Query("remotePath") String filePath,
                                                  @Part MultipartBody.Part fileBody
    );


    @POST("user/updateUserInfo")
    Observable<HttpResponse<Object>> updateUserInfo(@Body Map<String, String> options);

    @GET("prop/getGrandPaById")
    Observable<HttpResponse<HomeTownEntity>> getHomeTown(
            @Query("grandsonId") String id);


    /**
     * MineManager.getUserInfo calls this, sending its id as userId.
     */
    @GET("user/getUserInfo")
    Observable<HttpResponse<UserEntity>> getNewUserInfo(@Query("userId") String id);



}
