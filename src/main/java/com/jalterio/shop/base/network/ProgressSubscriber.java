/*
 * Connects an RxJava subscription to a SubscriberOnNextListener. onStart may open the dialog and
 * onNext forwards each value. onCompleted and onError close the dialog before anything else.
 * onError turns the failure into one of two codes with a message, and onCancelProgress ends the
 * subscription when asked.
 */
package com.jalterio.shop.base.network;

import android.content.Context;

import com.jalterio.shop.widget.loadingdialog.DialogFactory;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands a request's answer to a SubscriberOnNextListener, with a loading dialog while it runs
 * when showProgress is set (the context is only used then).
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private final SubscriberOnNextListener mListener;
    private final Context mContext;
    private final boolean mShowProgress;
    /**
     * Non-null only while a dialog is shown. dismissProgress clears it, so closing twice does
     * nothing.
     */
    private DialogFactory mDialogFactory;

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, boolean showProgress) {
        this.mListener = listener;
        this.mContext = context;
        this.mShowProgress = showProgress;
    }

    @Override
    public void onStart() {
        if (mShowProgress && mContext != null) {
            mDialogFactory = new DialogFactory(mContext);
            mDialogFactory.showLoadingDialog();
        }
    }

    private void dismissProgress() {
        if (mDialogFactory != null) {
            mDialogFactory.dismissLoadingDialog();
            mDialogFactory = null;
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        if (mListener == null) {
            return;
        }
        // Server errors keep the server's own message under the generic code. IO failures get the
        // network code and a fixed hint. Anything else gets the generic code and a fixed text.
        if (e instanceof ApiException) {
            mListener.onError(HttpConstants.UNKONWERROR, e.getMessage());
        } else if (e instanceof IOException) {
            mListener.onError(HttpConstants.NETERROR, "网络连接失败,请检查网络~");
        } else {
            mListener.onError(HttpConstants.UNKONWERROR, "未知错误~");
        }
    }

    @Override
    public void onNext(T t) {
        if (mListener != null) {
            mListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // The guard makes a cancel that arrives after the subscription has already ended do
        // nothing.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
