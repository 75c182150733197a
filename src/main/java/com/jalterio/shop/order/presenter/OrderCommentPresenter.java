/*
 * Connects the order review screen to OrderCommentManager. UploadCommentImgs sends one image by
 * path and passes the returned string to afterUploadCommentView. uploadComment posts the review
 * fields and calls afterUploadComment on success. Both listeners are built once in the constructor
 * and reused for every request, and failures only show a toast without calling back into the view.
 * The view must be an Activity, since it is cast to one to serve as the Context for progress
 * subscribers.
 */
package com.jalterio.shop.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.order.manager.OrderCommentManager;
import com.jalterio.shop.order.ui.IOrderCommentView;

import java.util.Map;

/**
 * 订单评价
 *
 */
public class OrderCommentPresenter implements IOrderCommentPresenter {
    Context mContext;
    OrderCommentManager orderCommentManager;
    IOrderCommentView iOrderCommentView;
    public OrderCommentPresenter(IOrderCommentView iOrderCommentView) {
        this.iOrderCommentView = iOrderCommentView;
        // Throws ClassCastException unless the view is an Activity.
        mContext=(Activity)iOrderCommentView;
        orderCommentManager=new OrderCommentManager();
        // The listeners must exist before any upload call, because both upload methods pass these
        // fields straight into new subscribers.
        initSub();
    }

    // 上传图片的回调
    SubscriberOnNextListener uploadCommentImgsListener;
    // 上传评价信息的回调
    SubscriberOnNextListener uploadCommentListener;

    private void initSub() {
        uploadCommentImgsListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
          // The upload's result string is passed on unchanged, and the view decides how to use it.
          iOrderCommentView.afterUploadCommentView(o);
            }

            @Override
            public void onError(int code, String message) {
                // The server message is printed only; the user sees a fixed text instead.
                System.out.println(message);
                GlobalUtil.shortToast("图片上传失败,请稍后再试!");

            }
        };
        // Declared without a type argument, so any result type is accepted and the value itself is
        // ignored.
        uploadCommentListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iOrderCommentView.afterUploadComment();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast("网络链接失败,未评价成功,请稍后再试!");
            }
        };
    }

    @Override
    public void UploadCommentImgs(String path) {
        orderCommentManager.uploadCommentImgs(path,new ProgressSubscriber<>(
                uploadCommentImgsListener, mContext, true));
    }

    @Override
    public void uploadComment(Map<String, String> params) {
        orderCommentManager.uploadCommentInfos(params,new ProgressSubscriber<>(
                uploadCommentListener, mContext, false));
    }
}
