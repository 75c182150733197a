/*
 * Runs the activity-info and version-check requests through SystemManager and forwards the results
 * to an ISystemView. Both callbacks are built once in the constructor and reused by every request,
 * each wrapped in a fresh ProgressSubscriber. Activity info reaches the view only when a non-null
 * entity arrives, and its errors are dropped. A version-check error is reported to the view as a
 * null result, so the view must accept null.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.home.manager.SystemManager;
import com.jalterio.shop.home.model.ActivityInfoEntity;
import com.jalterio.shop.home.model.VersionCheckResultEntity;
import com.jalterio.shop.home.ui.ISystemView;

public class SystemPresenter implements ISystemPresenter {
    private ISystemView systemView;
    private SystemManager systemManager;
    private Context mContext;
    private SubscriberOnNextListener activityInfoCallback;
    private SubscriberOnNextListener versionCheckCallback;

    public SystemPresenter(ISystemView view){
        this.systemView = view;
        systemManager = new SystemManager();
        initCallbacks();
    }

    private void initCallbacks() {
        activityInfoCallback = new SubscriberOnNextListener<ActivityInfoEntity>() {
            @Override
            public void onNext(ActivityInfoEntity o) {
                // A null entity is ignored, so in that case the view hears nothing.
                if(o != null && systemView != null) systemView.onGetActivityResult(o);
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        versionCheckCallback = new SubscriberOnNextListener<VersionCheckResultEntity>() {
            @Override
            public void onNext(VersionCheckResultEntity o) {
                // The entity is passed through unchecked, so the view may get null here as well as
                // from onError.
                if(systemView != null) systemView.onCheckVersionResult(o);
            }

            @Override
            public void onError(int code, String msg) {
                // Null signals failure to the view; the error code and message are not forwarded.
                if(systemView != null) systemView.onCheckVersionResult(null);
            }
        };
    }

    @Override
    public void doCheckVersion() {
        systemManager.checkVersion(new ProgressSubscriber<VersionCheckResultEntity>(versionCheckCallback,mContext,false));
    }

    @Override
    public void doGetActivityInfo() {
        systemManager.getActivityInfo(new ProgressSubscriber<ActivityInfoEntity>(activityInfoCallback,mContext,false));
    }
}
