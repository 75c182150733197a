/*
 * Declares the Retrofit endpoints for community content: home feed and module lists, file uploads,
 * publishing, replying and reporting articles, article details, notification messages, browse
 * history, searches and the user's own articles. Each method returns an RxJava Observable of
 * HttpResponse wrapping the typed payload, and CommunityManager builds the service through
 * BenRequestUtil and subscribes to it. The two GETs carry no body, and the three multipart uploads
 * pass remotePath as a query parameter next to one file part. Every other POST sends a string map
 * as the request body, and all of them except the tag search declare an explicit JSON UTF-8
 * content-type header.
 */
package com.jalterio.shop.community.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.community.model.CeshiBIn;
import com.jalterio.shop.community.model.CommunityEntity;
import com.jalterio.shop.community.model.CommunityHomeSearchModel;
import com.jalterio.shop.community.model.CommuntiyHistoryModel;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.model.FlateListBean;
import com.jalterio.shop.community.model.FlateWarnListBean;
import com.jalterio.shop.community.model.MySubjectModel;
import com.jalterio.shop.community.model.UploadVoiceBean;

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

public interface CommunityApi {

    /**
     * Takes no parameters; the payload is a list of CeshiBIn items.
     */
    @GET("indexModule/indexList")
    Observable<HttpResponse<List<CeshiBIn>>> getInfoList();

    @GET("homePage/indexList")
    Observable<HttpResponse<CommunityEntity>> getCommunityInfoList(@QueryMap Map<String, String> map);

    /**
     * The payload is parsed as UploadVoiceBean, not the plain String that the two upload/imgs
     * calls return.
     */
    @Multipart
    @POST("file/audioTransformReturnURL")
    Observable<HttpResponse<UploadVoiceBean>> uploadAmrToMp3(@Query("remotePath") String remotePath, @Part MultipartBody.Part requestBody);

    /**
     * remotePath travels in the query string, while the file travels as the single multipart part.
     */
    @Multipart
    @POST("upload/imgs")
    Observable<HttpResponse<String>> uploadImgs(@Query("remotePath") String remotePath, @Part MultipartBody.Part requestBody);

    /**
     * Same upload/imgs endpoint, payload type and signature as uploadImgs; the two differ only in
     * the form field name that CommunityManager gives the part.
     */
    @Multipart
    @POST("upload/imgs")
    Observable<HttpResponse<String>> uploadVoice(@Query("remotePath") String remotePath, @Part MultipartBody.Part requestBody);

    /**
     * The header fixes the content type, and the Map is serialized as the request body by
     * Retrofit's converter, so every field is sent with a string value.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/getArticleListByUser")
    Observable<HttpResponse<FlateListBean>> getFlateList(@Body Map<String, String> map);

    /**
     * Like the reply and report calls below, the payload is typed Object, so callers get nothing
     * typed beyond the HttpResponse wrapper.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/addOrUpdateArticleByUserFree")
    Observable<HttpResponse<Object>> publishNote(@Body Map<String, String> map);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("articleComment/revertFree")
    Observable<HttpResponse<Object>> revertNote(@Body Map<String, String> map);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/informArticle")
    Observable<HttpResponse<Object>> reportHost(@Body Map<String, String> map);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("articleComment/informArticleComment")
    Observable<HttpResponse<Object>> reportRevert(@Body Map<String, String> map);

    /**
     * Returns the same FlateDetailBean type as getLordFlate below, which uses the onlySeeLord
     * endpoint instead.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/getArticleAndRevertListByUser")
    Observable<HttpResponse<FlateDetailBean>> getAllFlate(@Body Map<String, String> map);
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/onlySeeLord")
    Observable<HttpResponse<FlateDetailBean>> getLordFlate(@Body Map<String, String> map);

    //消息列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("warn/getWarnListByUser")
    Observable<HttpResponse<FlateWarnListBean>> getWarnList(@Body Map<String, String> map);
    /**
     * CommunityManager sends a map with the single key id for this call and for deleteOneWarn.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("warn/markRead")
    Observable<HttpResponse<Object>> markOneWarn(@Body Map<String, String> map);
    /**
     * CommunityManager sends an empty map here and for deleteAll, so these requests carry no
     * fields.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("warn/markReadAll")
    Observable<HttpResponse<Object>> markAll(@Body Map<String, String> map);
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("warn/deleteWarn")
    Observable<HttpResponse<Object>> deleteOneWarn(@Body Map<String, String> map);
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("warn/deleteWarnAll")
    Observable<HttpResponse<Object>> deleteAll(@Body Map<String, String> map);

    //浏览历史
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("browseHistory/addBrowseHistory")
    Observable<HttpResponse<Object>> addHistory(@Body Map<String, String> map);

    /**
     * The body holds sort and paging fields, which CommunityManager fills in, and the result is a
     * CommuntiyHistoryModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("browseHistory/getBrowseHistoryListByUser")
    Observable<HttpResponse<CommuntiyHistoryModel>> getCommunityHistoryList(@Body Map<String, String> map);

    /**
     * 首页搜索
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/homePageSearch")
    Observable<HttpResponse<CommunityHomeSearchModel>> searchCommunityHome(@Body Map<String, String> map);


    /**
     * 标签搜索Post
     */
    @POST("tractate/getTractateListByTag")
    Observable<HttpResponse<FlateListBean>> getTagArticleList(@Body Map<String, String> map);
    /**
     * 文章搜索
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/vagueSearchByUser")
    Observable<HttpResponse<CommunityHomeSearchModel.ArticleSearchInfos>> searchCommunityFlate(@Body Map<String, String> map);
    /**
     * 我的主题List
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("article/getArticleListByUserId")
    Observable<HttpResponse<MySubjectModel>> getMySubjectList(@Body Map<String, String> map);
}
