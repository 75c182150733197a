// Stand-in for the old WeChat SDK API handle (com.tencent.mm.sdk.openapi.IWXAPI), written from the app's
// caller (PayOnlinePresenter). See WXAPIFactory for what the stand-in answers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
