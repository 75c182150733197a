// Stand-in for the old WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory), written from the
// app's caller (PayOnlinePresenter). WeChat is not installed on this machine: the handle answers
// isWXAppInstalled/isWXAppSupportAPI false, registerApp false and sendReq false (nothing is sent), and
// never throws.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
