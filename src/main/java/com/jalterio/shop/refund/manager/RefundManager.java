/*
 * Turns refund requests into subscribed RxJava calls. Each method builds a RefundApi client
 * through BenRequestUtil, maps the response with HttpResultFunc, and hands the Observable and the
 * caller's Subscriber to toSubscribe from BaseManager.
 */
package com.jalterio.shop.refund.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class RefundManager extends BaseManager {

    public void uploadRefundImgs(String path, Subscriber subscriber) {
        File imgFile = new File(path);
        // When no file exists at path, nothing is sent and subscriber is never subscribed, so none
        // of its callbacks run.
        if (imgFile.exists() && imgFile !=null){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imgFile);
            // The part is sent under form field "imgURL" with the file's own name, and remotePath
            // is always "product".
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("imgURL", imgFile.getName(), requestBody);
            Observable observable = BenRequestUtil.build(RefundApi.class).uploadRefundImgs("product",partBody)
                    .map(new HttpResultFunc<>());
            toSubscribe(observable,subscriber);
        }
    }

    public void refund(Map<String,String> paramsMap,Subscriber subscriber){
        Observable observable = BenRequestUtil.build(RefundApi.class).postRefundOrder(paramsMap).map(new HttpResultFunc<>());
        toSubscribe(observable,subscriber);
    }

}
