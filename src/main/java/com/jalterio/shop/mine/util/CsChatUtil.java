/*
 * Opens a customer-service chat from an Activity context. goToChatWithCSActivity checks login and,
 * on API 23 and above, the phone-state permission; init then checks the network and shows the
 * shared loading dialog. If BenApplication.isKFSDK is already true, peers are fetched at once.
 * Otherwise startKFService initialises the IMChatManager SDK on a new thread, and its success
 * callback sets the flag and fetches peers. goToChatWithCSActivity must run first, because it
 * creates the static loadingDialog that init shows and the other paths dismiss.
 */
package com.jalterio.shop.mine.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.talk.chat.ChatActivity;
import com.jalterio.shop.mine.talk.chat.LoadingFragmentDialog;
import com.jalterio.shop.mine.talk.chat.PeerDialog;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.NetUtils;

import java.io.Serializable;
import java.util.List;

public class CsChatUtil {
    /**
     * Replaced on each logged-in entry, shown in init, and dismissed either at once in init or in
     * an SDK init callback.
     */
    public static LoadingFragmentDialog loadingDialog;

    /**
     * A logged-out user is sent to login and no chat starts; the context must be an Activity,
     * since later steps cast it.
     */
    public static void goToChatWithCSActivity(final Context context) {
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(context, false);
        } else {
            loadingDialog = new LoadingFragmentDialog();
            if (Build.VERSION.SDK_INT < 23) {
                init(context);
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission the method only requests it and returns, so no chat
                    // starts in this call; 4369 is the request code the Activity gets back in its
                    // permission result.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE},
                            4369);
                    return;
                }
                init(context);
            }
        }
    }

    private static void init(final Context context) {
        if (!NetUtils.hasDataConnection(context)) {
            Toast.makeText(context, "当前没有网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show(((Activity) context).getFragmentManager(), "");
        // When an earlier init succeeded, the dialog is closed right away and peers are fetched
        // without initialising the SDK again.
        if (BenApplication.isKFSDK) {
            loadingDialog.dismiss();
            getPeers(context);
        } else {
            startKFService(context);
        }
    }

    private static void getPeers(final Context context) {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peerList) {
                // With two or more peers, the whole list goes to PeerDialog as a Serializable
                // argument with type "init". With exactly one, its id opens ChatActivity. With
                // none, ChatActivity gets an empty peer id.
                if (peerList.size() > 1) {
                    PeerDialog peerDialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Peers", (Serializable) peerList);
                    bundle.putString("type", "init");
                    peerDialog.setArguments(bundle);
                    peerDialog.show(((Activity) context).getFragmentManager(), "");
                } else if (peerList.size() == 1) {
                    startChatActivity(peerList.get(0).getId(), context);
                } else {
                    startChatActivity("", context);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private static void startKFService(final Context context) {
        new Thread() {
            @Override
            public void run() {
                // The listener is registered before init is called so the init result reaches it;
                // success sets the flag so later taps go straight to getPeers.
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {

                        // sdk初始化成功，可以显示聊天界面
                        BenApplication.isKFSDK = true;
                        loadingDialog.dismiss();
                        getPeers(context);
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        BenApplication.isKFSDK = false;
                        loadingDialog.dismiss();
                        Log.d("MobileApplication", "sdk初始化失败,请填写正确的accessid");
                    }
                });
                // The numeric user id becomes the string identifier sent to the SDK, e.g. userId
                // 42 is passed as "42".
                String name = AccountController.getInstance().username; //用户名
                int id = AccountController.getInstance().userId;  //用户id
                IMChatManager.getInstance().init(
                        BenApplication.getInstance(),//全局调用这设置为Application
                        "action",//访问模式
                        "YOUR_ACCESS_ID",//AccessID
                        name,//客户名
                        id + "" //客服系统展示的唯一标识
                );
            }
        }.start();
    }

    private static void startChatActivity(String id, Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("PeerId", id);
        context.startActivity(intent);
    }
}
