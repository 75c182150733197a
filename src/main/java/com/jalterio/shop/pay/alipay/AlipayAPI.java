package com.jalterio.shop.pay.alipay;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Alipay payment for one deal: builds the order string from AlipayConfig, signs it with the merchant's
 * private key and hands it to the Alipay SDK's PayTask. PayTask blocks until the user leaves Alipay, so
 * pay must run off the main thread. The returned raw string is read with PayResult.
 */
public class AlipayAPI {

	private static final String TAG = "AlipayAPI";

	/**
	 * dealId becomes the merchant's trade number and price the amount in yuan.
	 */
	public static String pay(Activity activity, String dealId, String subject, String body, String price) {
		String orderInfo = getOrderInfo(dealId, subject, body, price);
		String payInfo = orderInfo;
		String sign = sign(orderInfo);
		if (sign != null) {
			payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
		}
		PayTask payTask = new PayTask(activity);
		return payTask.pay(payInfo, true);
	}

	private static String getOrderInfo(String dealId, String subject, String body, String price) {
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"").append(AlipayConfig.PARTNER).append("\"");
		sb.append("&seller_id=\"").append(AlipayConfig.SELLER).append("\"");
		sb.append("&out_trade_no=\"").append(dealId).append("\"");
		sb.append("&subject=\"").append(subject).append("\"");
		sb.append("&body=\"").append(body).append("\"");
		sb.append("&total_fee=\"").append(price).append("\"");
		sb.append("&notify_url=\"").append(AlipayConfig.CALLBACK_PAGE).append("\"");
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		return sb.toString();
	}

	/**
	 * RSA (SHA1) signature with the PKCS8 key in AlipayConfig.RSA_PRIVATE, Base64 and URL encoded.
	 * Null when the key cannot be used; the order then goes unsigned and Alipay refuses it.
	 */
	private static String sign(String content) {
		try {
			byte[] key = Base64.decode(AlipayConfig.RSA_PRIVATE, Base64.DEFAULT);
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateKey);
			signature.update(content.getBytes("UTF-8"));
			String signed = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
			return URLEncoder.encode(signed, "UTF-8");
		} catch (Exception e) {
			Log.w(TAG, "order not signed: " + e);
			return null;
		}
	}
}
