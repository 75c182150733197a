/*
 * Holds a third-party login result: the matched user plus the platform id, token and platform
 * mark.
 */
package com.jalterio.shop.login.model;

import java.io.Serializable;

public class ThirdLoginResultEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public UserEntity user;
	public String openId;
	public String openToken;
	public int mark; // 1: QQ ; 2 : WEIXIN  ;  3: 微博

}
