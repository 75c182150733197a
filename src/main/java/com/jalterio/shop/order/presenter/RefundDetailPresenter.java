/*
 * Loads one refund's detail. doLoadRefundDetailData asks the view for its refund id and sends the
 * request through RefundDetailManager. loadDataCallback then passes a non-null answer to the view
 * or shows the error message in a toast.
 */
package com.jalterio.shop.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.order.manager.RefundDetailManager;
import com.jalterio.shop.order.model.RefundDetailEntity;
import com.jalterio.shop.order.ui.IRefundDetailView;

public class RefundDetailPresenter implements IRefundDetailPrensenter {

    private IRefundDetailView refundDetailView;
    private RefundDetailManager refundDetailManager;
    private SubscriberOnNextListener loadDataCallback;

    private Context mContext;

    public RefundDetailPresenter(IRefundDetailView view) {
        this.refundDetailView = view;
        refundDetailManager = new RefundDetailManager();
        // The view is cast to Activity to get the context, so a view that is not an Activity
        // throws ClassCastException here.
        mContext = (Activity) view;
        initCallbacks();
    }

    private void initCallbacks() {
        loadDataCallback = new SubscriberOnNextListener<RefundDetailEntity>() {
            @Override
            public void onNext(RefundDetailEntity data) {
                // A null answer is dropped without calling the view, so the screen keeps what it
                // already shows.
                if (data != null) {
                    refundDetailView.onLoadDataResult(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doLoadRefundDetailData() {
        // The id is read from the view at call time, so each call loads whatever refund the view
        // currently names.
        refundDetailManager.requestRefundDetail(refundDetailView.getRefundId(), new ProgressSubscriber(loadDataCallback, mContext, true));
    }

}
