/*
 * Drives the online payment screen for one deal. doLoadPayAmountInfo fetches the amount and stores
 * both the deal id and the returned amount entity, and the later payment calls depend on both. For
 * WeChat, doWechatPay checks the app, then asks ProductManager for a bill. Its callback parses the
 * raw JSON "data" object, and doWechatPayReal builds, signs and sends a PayReq. For Alipay,
 * doAlipayPay asks for order info; a non-null reply runs AlipayAPI.pay on a worker thread, whose
 * result string goes to mHandler, which toasts and reports success or failure to the view. The
 * view passed in must be an Activity, because it is cast to one and used as the Context.
 */
package com.jalterio.shop.product.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.MD5Helper;
import com.jalterio.shop.pay.alipay.AlipayAPI;
import com.jalterio.shop.pay.alipay.PayResult;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.PayAmountEntity;
import com.jalterio.shop.product.model.PayBillEntity;
import com.jalterio.shop.product.ui.IPayOnlineView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

//****************************** 页面说明 ***********************************
// 支付功能-支付页面
//*************************************************************************

public class PayOnlinePresenter implements IPayOnlinePresenter {

    /**
     * Message.what tag that AlipayThread sets and that mHandler's switch matches; no other value
     * is handled.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Context mContext;

    /**
     * Stays 0 until doLoadPayAmountInfo runs; both payment requests send whatever deal id is
     * stored here.
     */
    private int cur_deal_id = 0;    //当前的deal_id
    /**
     * Set only from a non-null amount reply. AlipayThread reads dealId, productName and dealAmount
     * from it, so the amount must have loaded before Alipay starts.
     */
    private PayAmountEntity amountEntity;   //获取到的订单信息
    private PayBillEntity payBillEntity;

    private ProductManager productManager;
    private IPayOnlineView payOnlineView;

    private SubscriberOnNextListener loadPayInfoCallback;   //加载消费者支付金额

    private SubscriberOnNextListener getWechatBillInfoCallback;//获取微信账单REQ
    private SubscriberOnNextListener getAlipayOrderInfoCallback;//获取支付宝账单REQ

    public PayOnlinePresenter(IPayOnlineView payOnlineView) {
        this.payOnlineView = payOnlineView;
        // Throws ClassCastException if the view is not an Activity; the same object is cast again
        // for AlipayAPI.pay.
        this.mContext = (Activity) payOnlineView;

        productManager = new ProductManager();
        initSubs();
    }

    private void initSubs() {

        loadPayInfoCallback = new SubscriberOnNextListener<PayAmountEntity>() {
            @Override
            public void onNext(PayAmountEntity o) {
                // A null reply leaves the earlier amountEntity in place and makes no view call.
                if (null != o && null != payOnlineView) {
                    amountEntity = o;
                    payOnlineView.loadAmountInfoResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        getWechatBillInfoCallback = new SubscriberOnNextListener<PayBillEntity>() {
            @Override
            public void onNext(PayBillEntity o) {
                if (o != null) {
                    JSONObject jsonObject = null;
                    try {
                        // The fields are read from rawString, not from o's parsed fields. A
                        // missing key under "data" throws JSONException, which is only printed, so
                        // no PayReq is sent.
                        jsonObject = new JSONObject(o.rawString);
                        payBillEntity = new PayBillEntity();
                        payBillEntity = o;
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // BillData is an inner class, so creating it needs an enclosing
                        // PayBillEntity instance.
                        PayBillEntity.BillData data = new PayBillEntity().new BillData();
                        data.appid = dataObject.getString("appid");
                        data.mch_id = dataObject.getString("mch_id");
                        data.nonce_str = dataObject.getString("nonce_str");
                        data.prepay_id = dataObject.getString("prepay_id");
                        data.result_code = dataObject.getString("result_code");
                        data.return_code = dataObject.getString("return_code");
                        data.return_msg = dataObject.getString("return_msg");
                        data.sign = dataObject.getString("sign");
                        data.trade_type = dataObject.getString("trade_type");
                        doWechatPayReal(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures while fetching the WeChat bill show nothing to the user.
            @Override
            public void onError(int code, String message) {
            }
        };

        getAlipayOrderInfoCallback = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The reply's contents are not read; the Alipay order is built from amountEntity
                // instead.
                if (o != null) {
                    doStartAlipay();
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    //加载消费者支付金额
    @Override
    public void doLoadPayAmountInfo(int dealId) {
        // Stored before the request, so a later payment call uses this deal even if the amount
        // request fails.
        cur_deal_id = dealId;
        productManager.getPayAmountInfo(dealId, new ProgressSubscriber<>(loadPayInfoCallback, mContext, true));
    }

    //支付宝支付
    @Override
    public void doAlipayPay() {
        //获取支付宝的订单信息
        productManager.getAlipayOrderInfo(cur_deal_id, new ProgressSubscriber<>(getAlipayOrderInfoCallback, mContext, true));
    }

    //微信支付
    @Override
    public void doWechatPay() {
        //在进行微信下单操作之前先进行微信版本检查
        boolean check_result = false;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        // Both conditions must hold; either one missing shows the not-installed toast, and no bill
        // is requested.
        if (iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI()) {
            check_result = true;
        }

        if (!check_result) {
            //微信未安装或版本过低
            GlobalUtil.shortToast(mContext, R.string.pay_weixin_not_install);
        } else {
            //获取微信订单的返回数据
            //获取微信的一些信息，然后进行下单
            productManager.getWechatPayBillInfo(cur_deal_id, new ProgressSubscriber<>(getWechatBillInfoCallback, mContext, true));
        }
    }

    //微信账单获取之后进行支付
    private void doWechatPayReal(PayBillEntity.BillData billData) {
        if (billData != null) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            request.appId = billData.appid;
            request.partnerId = billData.mch_id;

            request.prepayId = billData.prepay_id;
            request.nonceStr = billData.nonce_str;
            // Unix time in seconds, for example 1234567890123 ms becomes "1234567890".
            request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            request.packageValue = "Sign=WXPay";

            // TreeMap keeps its keys in ascending order, which createSign needs: appid, noncestr,
            // package, partnerid, prepayid, timestamp.
            SortedMap<Object, Object> parameters = new TreeMap();
            parameters.put("appid", request.appId);
            parameters.put("partnerid", request.partnerId);
            parameters.put("prepayid", request.prepayId);
            parameters.put("noncestr", request.nonceStr);
            parameters.put("timestamp", request.timeStamp);
            parameters.put("package", request.packageValue);

            Log.e("appid", request.appId);
            Log.e("noncestr", request.nonceStr);
            Log.e("partnerid", request.partnerId);
            Log.e("prepayid", request.prepayId);
            Log.e("package", request.packageValue);
            Log.e("timestamp", request.timeStamp);

            String characterEncoding = "UTF-8";
            // The sign is computed here over these six values; the sign field in BillData is not
            // reused.
            String mySign = createSign(characterEncoding, parameters);
            request.sign = mySign;
            iwxapi.sendReq(request);
        }
    }

    /**
     * 对要发送的参数进行签名
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        // Appends "k=v&" for each entry in the map's iteration order, skipping null or empty
        // values and any "sign" or "key" entry. It then appends the key entry and MD5s the whole
        // string, uppercased. For example, {appid=a, noncestr=, package=p} hashes
        // "appid=a&package=p&key=…".
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are cast to String, so a non-String key throws ClassCastException.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=YOUR_WXPAY_API_KEY");

        String sign = sb.toString();
        sign = MD5Helper.MD5Encode(sign).toUpperCase();
        Log.e("生成的MD5之后的字符串是: ", sign);

        return sign;
    }

    //****************************** 执行支付宝支付 ***********************************
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that built this presenter, so
        // toasts and view calls run there rather than on AlipayThread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    //执行支付宝支付
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        //返回状态
                        if(null!=payOnlineView){
                            payOnlineView.onPayResult(true);
                        }

                    } else {
                        // “8000”表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                        }

                        //返回状态
                        if(null!=payOnlineView){
                            // The pending status and every other status both report false; only
                            // the toast text tells them apart.
                            payOnlineView.onPayResult(false);
                        }

                    }
                    break;
            }
        }
    };

    private void doStartAlipay() {
        // Each call starts a fresh thread, and its result comes back only through mHandler.
        Thread alipayThread = new AlipayThread();
        alipayThread.start();
    }

    private class AlipayThread extends Thread {
        @Override
        public void run() {
            // amountEntity must be non-null here; dealId and dealAmount are passed as their string
            // forms.
            String result = AlipayAPI.pay((Activity) mContext, String.valueOf(amountEntity.dealId),
                    amountEntity.productName, amountEntity.productName, String.valueOf(amountEntity.dealAmount));

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Passes the raw result string to mHandler, whose handleMessage parses it with
            // PayResult.
            mHandler.sendMessage(msg);
        }
    }

}
