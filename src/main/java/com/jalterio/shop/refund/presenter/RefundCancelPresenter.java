/*
 * Connects the refund screen to RefundManager. Each do-method starts a request with a
 * ProgressSubscriber wrapping one of two listeners built once in initSub. A successful upload
 * passes the returned URL to IRefundView.onUploadImagesResult, and a successful submit calls
 * onApplyRefundResult. Either failure shows the server message as a short toast.
 */
package com.jalterio.shop.refund.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.refund.manager.RefundManager;
import com.jalterio.shop.refund.ui.IRefundView;

import java.util.Map;

public class RefundCancelPresenter implements IRefundCancelPresenter {

    Context mContext;
    IRefundView iRefundView;
    RefundManager refundManager;
    SubscriberOnNextListener uploadRefundListener;
    SubscriberOnNextListener refundCancelListener;


    public RefundCancelPresenter(IRefundView iRefundView) {
        this.iRefundView = iRefundView;
        // The view is cast to Activity to serve as the Context given to each ProgressSubscriber,
        // so any IRefundView passed in must be an Activity or the constructor throws
        // ClassCastException.
        mContext = (Activity) iRefundView;
        refundManager = new RefundManager();
        // initSub must run before any do-method, because the listeners it creates are handed to
        // every subscriber.
        initSub();
    }

    private void initSub() {
        uploadRefundListener = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String url) {
                iRefundView.onUploadImagesResult(url);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        refundCancelListener = new SubscriberOnNextListener() {

            @Override
            public void onNext(Object o) {
                iRefundView.onApplyRefundResult();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doUploadImages(String path, int postion) {
        refundManager.uploadRefundImgs(path,new ProgressSubscriber<>(uploadRefundListener,mContext,true));
    }

    @Override
    public void doApplyRefund(Map<String, String> paramsMap) {
        refundManager.refund(paramsMap,new ProgressSubscriber(refundCancelListener,mContext,false));
    }
}
