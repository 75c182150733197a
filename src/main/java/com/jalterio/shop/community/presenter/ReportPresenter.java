/*
 * Sends report requests through CommunityManager and passes the result to an Activity-backed view.
 * reportHost and reportRevert share the one listener built in the constructor. Because of that,
 * reportSuccess and reportFailure cannot tell which kind of report finished.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.ui.IReportView;

import java.util.Map;

public class ReportPresenter implements IReportPresenter {
    private Context mContext;
    private IReportView iReportView;
    private SubscriberOnNextListener reportListener;
    private CommunityManager communityManager;

    public ReportPresenter(IReportView iReportView){
        this.iReportView = iReportView;
        this.mContext = (Activity) iReportView;
        this.communityManager = new CommunityManager();
        initParams();
    }

    private void initParams() {
        // Unlike PublishPresenter, these callbacks call the view without a null check. The view is
        // assigned in the constructor and never cleared in this class.
        reportListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                iReportView.reportSuccess();
            }

            @Override
            public void onError(int code, String message) {
                iReportView.reportFailure();
            }
        };
    }

    @Override
    public void reportHost(Map<String, String> value) {
        communityManager.reportHost(value,new ProgressSubscriber(reportListener, mContext, true));
    }

    @Override
    public void reportRevert(Map<String, String> value) {
        communityManager.reportRevert(value,new ProgressSubscriber(reportListener, mContext, true));
    }
}
