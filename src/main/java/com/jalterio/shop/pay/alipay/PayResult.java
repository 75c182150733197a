package com.jalterio.shop.pay.alipay;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the raw string the Alipay SDK returns, of the form
 * resultStatus={9000};memo={...};result={...}. resultStatus "9000" means paid, "8000" still being
 * confirmed, anything else (or a missing string) not paid.
 */
public class PayResult {

	private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		Matcher m = FIELD.matcher(rawResult);
		while (m.find()) {
			String key = m.group(1);
			if ("resultStatus".equals(key)) {
				resultStatus = m.group(2);
			} else if ("result".equals(key)) {
				result = m.group(2);
			} else if ("memo".equals(key)) {
				memo = m.group(2);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
