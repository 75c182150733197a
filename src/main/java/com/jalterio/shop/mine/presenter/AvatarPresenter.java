/*
 * Handles the profile screen's avatar and personal-info requests through MineManager and passes
 * each response to the IAvatarView. uploadAvatars sends a local file and hands a non-empty
 * returned string to afterUpLoad. updateAvatars writes a given URL into the user's imageUrl field.
 * loadNewUserinf fetches the current user and copies its profile fields into AccountController
 * before notifying the view. The view doubles as the request context, so it must be an Activity.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.HomeTownEntity;
import com.jalterio.shop.mine.ui.IAvatarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description : 头像
 */

public class AvatarPresenter implements IAvatarPresenter {

		private MineManager mineManager;
		private IAvatarView iAvatarView;
		private Context mContext;
	
		private SubscriberOnNextListener uploadAvatarListener;
		private SubscriberOnNextListener updateUserIconListener;
		private SubscriberOnNextListener updateUserInfoListener;
		private SubscriberOnNextListener doLoadHomeTownListener;
	
		public AvatarPresenter(IAvatarView iAvatarView) {
			this.iAvatarView = iAvatarView;
			// The cast throws ClassCastException unless the view is an Activity, and its result is
			// reused as the context for every request.
			mContext = (Activity) iAvatarView;
			mineManager = new MineManager();
			initSub();
		}
	
	
		private void initSub() {
			uploadAvatarListener=new SubscriberOnNextListener<String>() {
				@Override
				public void onNext(String o) {
					// Null or empty results are dropped, so the view gets no callback for them.
					if (o != null && !("").equals(o)) {
						iAvatarView.afterUpLoad(o);
					}
				}
	
				@Override
				public void onError(int code, String msg) {
	
				}
			};
	
			updateUserIconListener=new SubscriberOnNextListener() {
				@Override
				public void onNext(Object o) {
					iAvatarView.afterUpdate();
				}
	
				@Override
				public void onError(int code, String msg) {
	
				}
			};
	
			updateUserInfoListener=new SubscriberOnNextListener() {
				@Override
				public void onNext(Object o) {
					iAvatarView.afterUpdateOther();
				}
	
				@Override
				public void onError(int code, String msg) {
					// Only info updates show a toast on failure. Errors from upload, avatar update
					// and hometown loading are ignored.
					GlobalUtil.shortToast("更新失败,请稍后重新更新");
				}
			};
	
			doLoadHomeTownListener=new SubscriberOnNextListener<HomeTownEntity>() {
				@Override
				public void onNext(HomeTownEntity o) {
					iAvatarView.afterloadHomeTown(o);
				}
	
				@Override
				public void onError(int code, String msg) {
	
				}
			};
	
		}
	
		@Override
		public void uploadAvatars(String path) {
			mineManager.uploadAvatar(path, new ProgressSubscriber(uploadAvatarListener, mContext,false));
		}
	
		@Override
		public void updateAvatars(String url) {
			Map<String, String> params = new HashMap<>();
			// A single-entry map, so this request sends only imageUrl and no other profile fields.
			params.put("imageUrl", url);
			mineManager.updateUserInfo(params, new ProgressSubscriber(updateUserIconListener, mContext,false));
		}
	
		@Override
		public void updateUserInfo(Map<String, String> params) {
			mineManager.updateUserInfo(params, new ProgressSubscriber(updateUserInfoListener, mContext,true));
		}
	
		@Override
		public void loadHomeTown(String hometownId) {
			 mineManager.getHomeTown(hometownId, new ProgressSubscriber(doLoadHomeTownListener, mContext,false));
		}
	
		@Override
		public void loadNewUserinf() {
	
			// Concatenating with an empty string turns the account's user id into the String that
			// getUserInfo takes.
			String uid = "" + AccountController.getInstance().getUserId();
			mineManager.getUserInfo(uid, new ProgressSubscriber<>(new SubscriberOnNextListener<UserEntity>() {
				@Override
				public void onNext(UserEntity o) {
						// All five saves share one try block. If one throws, the saves after it
						// are skipped and the stack trace is printed, but afterloadNew still runs.
						try {
							AccountController.getInstance().saveAccountData("gender",o.gender);
							AccountController.getInstance().saveAccountData("nickname",o.nickName);
							AccountController.getInstance().saveAccountData("imageUrl",o.imageUrl);
							AccountController.getInstance().saveAccountData("hometownId",o.hometownId);
							AccountController.getInstance().saveAccountData("birthday",o.birthday == 0 ? "" : getTime(o.birthday));//一个long类型转为时间字符串保存; 0 (no birthday) stays unset
						}catch (AccountController.SharedPreferenceSaveException exception){
							exception.printStackTrace();
						}
					iAvatarView.afterloadNew();
				}
	
				@Override
				public void onError(int code, String msg) {
					// Any failure to fetch the user goes to noNewInfo, and no saved account data
					// is touched.
					iAvatarView.noNewInfo();
				}
			}, mContext,false));
		}
	
		/**
		 * Formats epoch milliseconds as a yyyy-MM-dd day in the default time zone; for example,
		 * 86400000 gives 1970-01-02 in a UTC zone. Each call builds its own formatter, so no
		 * SimpleDateFormat instance is shared.
		 */
		private static String getTime(long time) { //long类型转为时间字符串
			Date date = new Date(time);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String s = format.format(date);
			return s;
		}

}
