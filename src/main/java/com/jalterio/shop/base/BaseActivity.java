package com.jalterio.shop.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalterio.shop.base.utils.LocalBroadcasts;

/**
 * Base of the app's activities: receives the local broadcasts that listReceiveActions names from
 * onCreate to onDestroy and hands each to onMessageReceive.
 */
public class BaseActivity extends AppCompatActivity {

    private final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageReceive(intent.getAction(), intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcasts.registerLocalReceiver(mLocalReceiver, listReceiveActions());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(mLocalReceiver);
        super.onDestroy();
    }

    /**
     * The local broadcast actions this screen listens to.
     */
    protected String[] listReceiveActions() {
        return new String[0];
    }

    protected void onMessageReceive(String action, Intent intent) {
    }
}
