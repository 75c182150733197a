/*
 * Sends and receives in-process broadcasts through one LocalBroadcastManager, which is created
 * lazily from the application object and shared by all the static helpers. The static methods
 * register receivers for action strings or filters, unregister them and send intents; on null or
 * empty input they return without doing anything. An instance links one class to broadcasts by
 * reflection. regist reads the action list from that class's static listReceiveActions method and
 * registers a receiver that forwards each broadcast's action, message extra and data extra to the
 * class's static onMessageReceive.
 */
package com.jalterio.shop.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.constants.BroadcastConstants;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * 主要进行本地广播的分发和处理
 */
public class LocalBroadcasts {
    /**
     * Obtained with the application object, so it is not tied to any single Activity.
     */
    private static LocalBroadcastManager sLocalBroadcastManager;

    private BenBaseBroadCastReceiver mLocalBroadCastReceiver;

    /**
     * <p>
     * check whether LocalBroadcastManager has initialized.
     * </p>
     */
    private static synchronized void checkLocalBroadcastManagerInstance() {
        // The enclosing method is synchronized, so concurrent first calls create the manager only
        // once.
        if (sLocalBroadcastManager == null) {
            sLocalBroadcastManager = LocalBroadcastManager
                    .getInstance(BenApplication.getInstance());
        }
    }

    /**
     * register a broadcast on a given actions.
     * 
     * @param receiver
     *            which broadcast receiver
     * @param actions
     *            on which actions
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver,
            String... actions) {
        if (receiver == null || actions == null || actions.length == 0) {
            return;
        }

        // All actions go into one filter, so the receiver is registered a single time for all of
        // them.
        IntentFilter filter = new IntentFilter();

        for (int i = 0; i < actions.length; i++) {
            filter.addAction(actions[i]);
        }

        registerLocalReceiver(receiver, filter);
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver,
            IntentFilter... filter) {
        if (receiver == null || filter == null || filter.length == 0) {
            return;
        }
        checkLocalBroadcastManagerInstance();
        // Each filter is a separate registration of the same receiver.
        for (int pos = 0; pos < filter.length; pos++) {
            sLocalBroadcastManager.registerReceiver(receiver, filter[pos]);
        }
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        checkLocalBroadcastManagerInstance();
        // Any exception from unregistering is swallowed, so a failed unregister never reaches the
        // caller.
        try{
            sLocalBroadcastManager.unregisterReceiver(receiver);
        }catch (Exception e){
            //ignore it
        }

    }

    public static void sendLocalBroadcast(String intentAction) {
        if (TextUtils.isEmpty(intentAction)) {
            return;
        }

        checkLocalBroadcastManagerInstance();

        sLocalBroadcastManager.sendBroadcast(new Intent(intentAction));
    }

    public static void sendLocalBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }

        checkLocalBroadcastManagerInstance();

        sLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 统一注册广播接收方法.需要根据实际情况在其他方法中调用
     * 
     * @param c
     */
    public void regist(Class c) {
        this.mLocalBroadCastReceiver = new BenBaseBroadCastReceiver(c);
        Class clazz = c;
        try {
            // getDeclaredMethod finds only methods declared on c itself, not inherited ones, and
            // invoking with the Class object as target only works for a static method; any failure
            // is printed and nothing is registered.
            Method method = clazz.getDeclaredMethod("listReceiveActions");
            String[] actions = (String[]) method.invoke(c);
            if (actions != null && actions.length > 0) {
                registerLocalReceiver(mLocalBroadCastReceiver, actions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregist() {
        unregisterLocalReceiver(mLocalBroadCastReceiver);
    }

    protected class BenBaseBroadCastReceiver extends BroadcastReceiver {
        Class currentClass;

        public BenBaseBroadCastReceiver(Class c) {
            this.currentClass = c;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both extras are read with keys from BroadcastConstants; either is null when the
            // sender did not set it.
            String message = intent
                    .getStringExtra(BroadcastConstants.BC_INTENT_MESSAGE);
            Serializable data = intent
                    .getSerializableExtra(BroadcastConstants.BC_INTENT_DATA);
            Class clazz = currentClass;
            try {
                // Looked up again on every broadcast; the target must declare a static
                // onMessageReceive(String, String, Serializable), and failures are printed instead
                // of thrown.
                Method method = clazz.getDeclaredMethod("onMessageReceive",
                        String.class, String.class, Serializable.class);
                method.invoke(currentClass, action, message, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
