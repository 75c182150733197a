/*
 * Base layout whose subclasses build their views in initViews and can listen for local broadcasts.
 * A subclass calls registerBroadCast with its actions, and each received intent goes to
 * onReceiveBroadCast; the receiver is unregistered when the view leaves the window.
 */
package com.jalterio.shop.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalterio.shop.base.utils.LocalBroadcasts;

public class BenLinearLayout extends LinearLayout {
    protected Context mContext;
    protected View contentView;
    private MyBroadCastReceiver mLocalBroadCastReceiver;
    private String[] actions;
    private boolean hasRegisterBroadCast = false;

    public BenLinearLayout(Context context) {
        super(context);
        mContext=context;
        hasRegisterBroadCast=false;
        // initViews runs inside this constructor, before any subclass field initializers, so an
        // override must not rely on those fields.
        initViews();
    }

    public BenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        hasRegisterBroadCast=false;
        initViews();
    }

    protected void initViews() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check covers a view that never called registerBroadCast.
        if (mLocalBroadCastReceiver != null) {
            LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        }
    }

    protected class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadCast(intent);
        }
    }

    protected void registerBroadCast(String ...action) {
        // Only the first call registers; later calls do nothing, whatever actions they pass.
        if (!hasRegisterBroadCast) {
            if (action != null && action.length > 0) {
                actions = action;
            }
            mLocalBroadCastReceiver = new MyBroadCastReceiver();
            LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver , actions);
            hasRegisterBroadCast = true;
        }
    }

    protected void onReceiveBroadCast(Intent intent) {

    }
}
