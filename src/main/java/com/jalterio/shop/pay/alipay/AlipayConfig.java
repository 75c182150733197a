/*
 * Holds constant merchant settings for the Alipay payment flow, plus a callback page built from
 * the base URL of UrlConstants.
 */
package com.jalterio.shop.pay.alipay;

import com.jalterio.shop.constants.UrlConstants;

public class AlipayConfig {

	//商户PID
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	//商户收款账号
	public static final String SELLER = "YOUR_ALIPAY_PARTNER_ID";
	//商户私钥，pkcs8格式
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	
	//公钥
	public static final String RSA_PUBLIC = "";
	
	/**
	 * Built once, when the class is first initialized, from whatever getBaseUrl returns at that
	 * moment.
	 */
	public static final String CALLBACK_PAGE = UrlConstants.getBaseUrl() + "pay/iosnotify";
}
