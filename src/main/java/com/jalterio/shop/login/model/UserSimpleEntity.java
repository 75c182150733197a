/*
 * Pairs a username with a password in two public fields set by the constructor.
 */
package com.jalterio.shop.login.model;

public class UserSimpleEntity {
	public String username;
	public String password;

	public UserSimpleEntity(String username, String password) {
		this.username = username;
		this.password = password;
	}
}
