/*
 * Base fragment that ties each instance to local broadcasts and to a refresh timer driven by hide
 * and show events. When the host activity is created, it registers a receiver for the actions from
 * listReceiveActions and passes each incoming intent to both onMessageReceive hooks; onDestroy
 * unregisters it. Hiding stores the time, and showing again calls shouldRefreshData only after
 * more than fifteen minutes.
 */
package com.jalterio.shop.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.YMTTimeUtil;
import com.jalterio.shop.constants.BroadcastConstants;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    protected MyBroadCastReceiver mLocalBroadCastReceiver;
    protected boolean isUseNativeShow = true;
    protected String currentPageType = null;
    private String url;
    private String pageType;
    protected boolean shouldRefreshData = false;
    /**
     * Time of the last hide, or -1 when none is pending; calcShouldRefreshData treats any value of
     * 0 or below as no record.
     */
    protected long lastHiddenTime = -1;
    private boolean canStart = true;
    private boolean isFirstTimeStart = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, a repeat call for the same instance would leave the earlier receiver
        // registered next to the new one.
        if (mLocalBroadCastReceiver != null) {
            LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        }
        mLocalBroadCastReceiver = new MyBroadCastReceiver();
        // listReceiveActions is read only here, so a subclass's actions must be ready by the time
        // the activity is created.
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, listReceiveActions());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (isFirstTimeStart) {
            isFirstTimeStart = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isVisible()) {
            isFirstTimeStart=true;
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            recordRefreshDataStatus();
        } else {
            calcShouldRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        super.onDestroy();
    }

    protected class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both hooks run for every intent; message and data are null when the sender added no
            // such extras.
            String action = intent.getAction();
            String message = intent.getStringExtra(BroadcastConstants.BC_INTENT_MESSAGE);
            Serializable data = intent.getSerializableExtra(BroadcastConstants.BC_INTENT_DATA);
            onMessageReceive(action, message, data);
            onMessageReceive(action, intent);
        }
    }

    protected void onMessageReceive(String action, String message, Serializable data) {
    }

    protected void onMessageReceive(String action, Intent intent) {
    }

    public String[] listReceiveActions() {
        return new String[0];
    }

    /* 记录最后离开本界面的时间 */
    private void recordRefreshDataStatus() {
        lastHiddenTime = YMTTimeUtil.getExactlyCurrentTime();
        shouldRefreshData = true;
    }

    /* 如果这个界面隐藏超过15分钟，则刷新这个Fragment的数据 */
    private void calcShouldRefreshData() {
        // Example: hidden at 0 ms and shown at 960,000 ms is more than 900,000 (fifteen minutes),
        // so the hook runs; a gap of exactly 900,000 does not.
        if (shouldRefreshData && (lastHiddenTime > 0)) {
            if (YMTTimeUtil.getExactlyCurrentTime() - lastHiddenTime > (15 * 60 * 1000)) {
                shouldRefreshData();
            }
        }
        // Reset whether or not the hook ran, so the next hide starts a fresh interval.
        shouldRefreshData = false;
        lastHiddenTime = -1;
    }

    /* 重新刷新数据 */
    protected void shouldRefreshData() {
    }
}
