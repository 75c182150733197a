/*
 * Two-outcome callback: OnSuccess receives a code string, and OnError receives error text.
 */
package com.jalterio.shop.services;

public interface IWeixinAuthorizationCallback {
	public void OnSuccess(String code);

	public void OnError(String error);
}
