/*
 * Wraps OrderCommentApi so callers pass a file path or a field map plus a subscriber. Each
 * response is mapped through HttpResultFunc and then handed to toSubscribe.
 */
package com.jalterio.shop.order.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class OrderCommentManager extends BaseManager{
    public void uploadCommentImgs(String path, Subscriber subscriber){
        File file = new File(path);
        // A path with no file behind it returns silently, so the subscriber is never called.
        if (file==null||!file.exists()) return;

        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);

        // Form field imgURL carries the file under its own name with a wildcard image media type,
        // and remotePath is fixed to product.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgURL",file.getName(),imgFile);

        Observable o = BenRequestUtil.build(OrderCommentApi.class).uploadCommentImgs("product",body)
                .map(new HttpResultFunc<String>());
        toSubscribe(o,subscriber);
    }

    public void uploadCommentInfos(Map<String,String> map, Subscriber subscriber){
        Observable o = BenRequestUtil.build(OrderCommentApi.class).uploadAssessment(map)
                .map(new HttpResultFunc<Object>());
        toSubscribe(o,subscriber);
    }
}
