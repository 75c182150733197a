// Stand-in for the old WeChat SDK pay request (com.tencent.mm.sdk.modelpay.PayReq), written from the
// app's caller (PayOnlinePresenter): the fields it fills in before sendReq.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
