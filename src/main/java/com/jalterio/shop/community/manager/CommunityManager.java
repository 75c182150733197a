/*
 * Turns community actions into requests on CommunityApi and hands each one to the inherited
 * toSubscribe together with the caller's Subscriber. Every method follows the same path: build the
 * service through BenRequestUtil, call one endpoint, map the response through HttpResultFunc, then
 * subscribe. Some methods forward a parameter map the caller built. Others assemble the map
 * themselves, fixing sort and paging fields, and the three upload methods wrap a local file as a
 * multipart part. The class declares no fields of its own.
 */
package com.jalterio.shop.community.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * 社区
 */
public class CommunityManager extends BaseManager {

    /**
     * The caller's map is forwarded unchanged and ends up as query parameters on
     * homePage/indexList.
     */
    public void getCommunityList(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).getCommunityInfoList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getInfoList(Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).getInfoList()
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void uploadImg(String path, Subscriber subscriber) {
        File file = new File(path);
        MediaType mediaType = MediaType.parse("image/*");
        // When the path names no existing file, the method returns before building any request, so
        // toSubscribe is never called and the subscriber receives neither a result nor an error.
        if (!file.exists() || file == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(mediaType, file);

        // The server receives the file under form field imgURL with its original file name, and
        // remotePath is fixed to product.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgURL", file.getName(), requestBody);
        Observable observable = BenRequestUtil.build(CommunityApi.class).uploadImgs("product", body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void uploadVoice(String path, Subscriber subscriber) {
        File file = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // Same existence check as uploadImg: a missing file drops the request with no callback to
        // the subscriber.
        if (!file.exists() || file == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // The field is named voice, but the request goes to the same upload/imgs endpoint as
        // images.
        MultipartBody.Part body = MultipartBody.Part.createFormData("voice", file.getName(), requestBody);
        Observable observable = BenRequestUtil.build(CommunityApi.class).uploadVoice("product", body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void uploadAmrToMp3(String path, Subscriber subscriber) {
        File file = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        if (!file.exists() || file == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // Form field filedata goes to the audio conversion endpoint, whose response is typed
        // HttpResponse of UploadVoiceBean.
        MultipartBody.Part body = MultipartBody.Part.createFormData("filedata", file.getName(), requestBody);
        Observable observable = BenRequestUtil.build(CommunityApi.class).uploadAmrToMp3("product", body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The caller supplies the whole body, and no keys are added or checked here; the same holds
     * for revertNote, the two report methods and both detail loaders.
     */
    public void publishNote(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).publishNote(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void revertNote(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).revertNote(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void reportHost(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).reportHost(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void reportRevert(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).reportRevert(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getAllFlate(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).getAllFlate(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Uses the onlySeeLord endpoint but yields the same FlateDetailBean type as getAllFlate.
     */
    public void getLordFlate(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).getLordFlate(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }


    /**
     * 根据type 获取爆料列表
     */
    public void getFlateListbyType(Map<String, String> map, Subscriber subscriber) {
        // Any type filter must already be in the caller's map; it is forwarded unchanged to
        // article/getArticleListByUser.
        Observable observable = BenRequestUtil.build(CommunityApi.class).getFlateList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getWarnList(Map<String, String> map,Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).getWarnList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void markOneWarn(String ID, Subscriber subscriber) {
        // id is the only key; a null ID is still stored, since HashMap accepts null values.
        Map<String,String> map = new HashMap<>();
        map.put("id",ID);
        Observable observable = BenRequestUtil.build(CommunityApi.class).markOneWarn(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void markALL(Subscriber subscriber) {
        // The empty map means the request names no particular message.
        Map<String,String> map = new HashMap<>();
        Observable observable = BenRequestUtil.build(CommunityApi.class).markAll(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void deleteOneWarn(String ID, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("id",ID);
        Observable observable = BenRequestUtil.build(CommunityApi.class).deleteOneWarn(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void deleteAll(Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        Observable observable = BenRequestUtil.build(CommunityApi.class).deleteAll(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void addHistory(String articleId, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        // articleId is the only field sent.
        map.put("articleId",articleId);
        Observable observable = BenRequestUtil.build(CommunityApi.class).addHistory(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getCommunityHistory(String pageNo, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        // Sorts descending on bh.time and asks for ten rows per page; for example, pageNo "3"
        // sends pageNo=3, pageSize=10.
        map.put("orderField","bh.time");
        map.put("orderType","DESC");
        map.put("pageNo",pageNo);
        map.put("pageSize","10");
        Observable observable = BenRequestUtil.build(CommunityApi.class).getCommunityHistoryList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void searchCommunityHome(String word,String pageNo, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("keyword",word);
        map.put("type",null);
        // Results are ordered by ai.create_time descending, ten per page; the keyword is passed
        // through unmodified, so an empty or null word is sent as it is.
        map.put("orderField","ai.create_time");
        map.put("orderType","DESC");
        map.put("pageNo",pageNo);
        map.put("pageSize","10");
        Observable observable = BenRequestUtil.build(CommunityApi.class).searchCommunityHome(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Unlike searchCommunityHome, the caller's map is forwarded as the whole body, so paging and
     * sort keys must come from the caller.
     */
    public void searchCommunityFlate(Map<String, String> map, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(CommunityApi.class).searchCommunityFlate(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getTagArticleList(int tagID,int pageNo, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        // The int arguments are turned into strings to fit the Map of String body: tagID 7 and
        // pageNo 2 become tagId "7" and pageNo "2", with pageSize "10".
        map.put("tagId",String.valueOf(tagID));
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(10));
        Observable observable = BenRequestUtil.build(CommunityApi.class).getTagArticleList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getMySubjectList(String pageNo, Subscriber subscriber) {
        Map<String,String> map = new HashMap<>();
        // Only paging keys are sent: pageNo as given and a fixed pageSize of 10.
        map.put("pageNo",pageNo);
        map.put("pageSize","10");
        Observable observable = BenRequestUtil.build(CommunityApi.class).getMySubjectList(map)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
}
