/*
 * Holds a user's profile and session token as returned by the login and registration calls; the
 * login presenter reads it field by field to save the account locally. Getters for the string
 * fields return an empty string instead of null. toString prints the raw fields, so a missing
 * value shows there as null.
 */
package com.jalterio.shop.login.model;

import java.io.Serializable;

public class UserEntity implements Serializable{

	public  int userId;
	public  String username;
	public  String mobile;
	public  int status;
	public long lastLoginTime;
	public long createTime;
	public long updateTime;
	public String nickName;
	public String token;
	public int userType;
	public String imageUrl;
	public int gender;
	/**
	 * The login presenter treats 0, the int default when no value is set, as "no hometown chosen"
	 * and opens the city picker.
	 */
	public int hometownId;
	/**
	 * LoginPresenterImpl.getTime reads this as epoch milliseconds and formats it as yyyy-MM-dd
	 * before saving.
	 */
	public long birthday;
	/**
	 * openId and mark have no accessors and are reached only as public fields.
	 */
	public String openId;
	public int mark;

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getUserId() {
		return userId;
	}

	public String getUsername() {
		// An absent username comes back as "", so callers that store it through this getter never
		// store null.
		return username==null? "":username;
	}

	public String getMobile() {
		return mobile==null? "":mobile;
	}

	public int getStatus() {
		return status;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getNickName() {
		return nickName==null? "" : nickName;
	}

	public String getToken() {
		return token==null? "":token;
	}

	public int getUserType() {
		return userType;
	}

	public String getImageUrl() {
		return imageUrl==null? "":imageUrl;
	}

	public void setHomeTownId(int hometownId) {
		this.hometownId = hometownId;
	}

	public int getHomeTownId() {
		return  this.hometownId;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public long getBirthday() {
		return this.birthday;
	}

	@Override
	public String toString() {
		return "UserEntity{" +
				"userId=" + userId +
				", username='" + username + '\'' +
				", mobile='" + mobile + '\'' +
				", status=" + status +
				", lastLoginTime=" + lastLoginTime +
				", revertDate=" + createTime +
				", updateTime=" + updateTime +
				", nickName='" + nickName + '\'' +
				", token='" + token + '\'' +
				", userType=" + userType +
				", imageUrl='" + imageUrl + '\'' +
				", gender=" + gender +
				", hometownId=" + hometownId +
				", birthday=" + birthday +
				", openId='" + openId + '\'' +
				", mark=" + mark +
				'}';
	}
}
