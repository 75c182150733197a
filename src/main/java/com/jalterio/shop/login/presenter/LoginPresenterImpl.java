/*
 * Runs password and third-party login for the login screen. A password login, or the token login
 * that follows a third-party one, lands in realLoginCallback, which stores the token. If
 * hometownId is set, the callback saves the full profile and reports success; if it is 0, it opens
 * the city picker, and doSaveUserData later completes the save with the chosen id. Third-party
 * login authorizes through ShareSDK, then posts the platform token and user id to a main-looper
 * handler, which calls openlogin and logs in with the returned user.
 */
package com.jalterio.shop.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.city.utils.CitySelectUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.manager.LoginManager;
import com.jalterio.shop.login.model.ThirdLoginResultEntity;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.ui.ILoginView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LoginPresenterImpl implements ILoginPresenter {
	private ILoginView loginView;
	private Context mContext;
	/**
	 * Each successful login sets this and doSaveUserData reads it; until a login succeeds it is
	 * null and doSaveUserData does nothing.
	 */
	private UserEntity curUserEntity;
	
	private LoginManager loginManager;
	private static final int THIRD_LOGIN_PLATFORM_QQ = 1;
	private static final int THIRD_LOGIN_PLATFORM_WECHAT = 2;
	private static final int THIRD_LOGIN_PLATFORM_WEIBO = 3;
	/**
	 * The three platform login methods set this before authorization, and it is read only when the
	 * handler sends the openlogin request. If a second platform is chosen before the first
	 * finishes, the later type is sent.
	 */
	private int cur_third_platform_type = 0;
	
	private SubscriberOnNextListener realLoginCallback;
	private SubscriberOnNextListener thirdLoginCallback;
	
	private MyHandler handler ;
	
	public LoginPresenterImpl(ILoginView loginView) {
		this.loginView = loginView;
		mContext = (Activity) loginView;
		initSubs();
	}

	private void initSubs() {
		loginManager = new LoginManager();
		
		realLoginCallback = new SubscriberOnNextListener<UserEntity>() {
			
			@Override
			public void onNext(UserEntity userEntity) {
				if (userEntity != null) {
					curUserEntity = userEntity;
					try {
						// The token is saved at once, before the hometown branch, so it is stored
						// even when the user is sent to the city picker.
						AccountController.getInstance().saveAccountData("token", userEntity.getToken());
					} catch (AccountController.SharedPreferenceSaveException e) {
						e.printStackTrace();
					}
					// 未设置家乡时需要进入选择家乡的界面
					if (userEntity.hometownId != 0) {
						saveUserInfo(userEntity);
					} else {
						goToChooseHomeTown(userEntity);
					}
				}
			}
			
			@Override
			public void onError(int code, String message) {
				GlobalUtil.showToast(message);
			}
		};
		
		thirdLoginCallback = new SubscriberOnNextListener<ThirdLoginResultEntity>() {
			
			@Override
			public void onNext(ThirdLoginResultEntity result) {
				if (result != null) {
					// The follow-up call uses the token form of login: userId 42 becomes "42" and
					// is sent with the returned token. Its result goes through realLoginCallback,
					// just like a password login.
					loginManager.login(String.valueOf(result.user.userId), result.user.token, true, new ProgressSubscriber<UserEntity>(realLoginCallback, mContext, true));
				}
			}
			
			@Override
			public void onError(int code, String message) {
				GlobalUtil.shortToast(message);
			}
		};
		
		// The handler is bound to the main looper, so the openlogin request starts on the main
		// thread whatever thread the authorization callback runs on.
		handler = new MyHandler(mContext.getMainLooper());
		
	}
	

	private void goToChooseHomeTown(UserEntity userEntity) {
		CitySelectUtil.goToCitySelect(mContext, 3);
	}

	/**
	 * Any save exception stops the remaining saves and skips onLoginResult, so success is reported
	 * only when every value was stored. Strings are read through the getters, so nulls are stored
	 * as "".
	 */
	private void saveUserInfo(UserEntity userEntity) {
		try {
			AccountController.getInstance().saveAccountData("token", userEntity.getToken());
			AccountController.getInstance().saveAccountData("nickname", userEntity.getNickName());
			AccountController.getInstance().saveAccountData("userId", userEntity.getUserId());
			AccountController.getInstance().saveAccountData("imageUrl", userEntity.getImageUrl());
			AccountController.getInstance().saveAccountData("mobile", userEntity.getMobile());
			AccountController.getInstance().saveAccountData("username", userEntity.getUsername());
			AccountController.getInstance().saveAccountData("gender", userEntity.getGender());
			AccountController.getInstance().saveAccountData("hometownId", userEntity.hometownId);
			AccountController.getInstance().saveAccountData("birthday", getTime(userEntity.birthday));
			if (loginView != null) {
				loginView.onLoginResult(true);
			}
		} catch (AccountController.SharedPreferenceSaveException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Formats epoch milliseconds in the default time zone: 0 gives 1970-01-01 in a UTC zone but
	 * 1969-12-31 in zones west of it.
	 */
	private static String getTime(long  birthday) {
		Date date = new Date(birthday);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		 return sdf.format(date);
	}

	@Override
	public void clear() {
		loginView.onClearText();
	}

	@Override
	public void doLogin(String name, String password) {
		loginManager.login(name, password, new ProgressSubscriber<UserEntity>(realLoginCallback, (Activity)loginView, true));
	}

	@Override
	public void doWeiboLogin() {
		cur_third_platform_type = THIRD_LOGIN_PLATFORM_WEIBO;
		ShareSDK.initSDK(mContext);
		Platform weibo = ShareSDK.getPlatform(mContext,SinaWeibo.NAME);
		authorize(weibo);
	}
	
	public class MyHandler extends Handler {
		
		public MyHandler() {
		}

		public MyHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// These Bundle keys must match the ones written by thirdLogin. cur_third_platform_type
			// is read now, not when authorization began.
			Bundle b = msg.getData();
			loginManager.thirdLogin(b.getString("userId"), b.getString("accessToken"),
					cur_third_platform_type, new ProgressSubscriber<ThirdLoginResultEntity>(thirdLoginCallback, mContext, true));
		}
	}
	
	/**
	 * The access token comes first here, while the handler passes userId first to
	 * LoginManager.thirdLogin, matching its openId, openToken order.
	 */
	private void thirdLogin(String accessToken, String userId) {
		Message msg = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("accessToken", accessToken);
		b.putString("userId", userId);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	@Override
	public void doQQLogin() {
		cur_third_platform_type = THIRD_LOGIN_PLATFORM_QQ;
		ShareSDK.initSDK(mContext);
		Platform qq = ShareSDK.getPlatform(mContext,QQ.NAME);
		authorize(qq);
	}

	@Override
	public void doWechatLogin() {
		DeviceUtil.checkWechatIsLogin();
		cur_third_platform_type = THIRD_LOGIN_PLATFORM_WECHAT;
		ShareSDK.initSDK(mContext);
		Platform wechat = ShareSDK.getPlatform(mContext,Wechat.NAME);
		authorize(wechat);
	}

	@Override
	public void doSaveUserData(int propId) {
		// This acts only after a login has set curUserEntity. It overwrites hometownId with propId
		// and reruns the full save, which reports success to the view.
		if (this.curUserEntity != null) {
			this.curUserEntity.hometownId = propId;
			saveUserInfo(curUserEntity);
		}
	}
	
	class MyPlatformActionListener implements PlatformActionListener {

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
			// The token and user id are read from the platform's stored data, not from the result
			// map.
			PlatformDb platDB = platform.getDb();//获取平台数据DB
			
			//通过DB获取各种数据
			String token = platDB.getToken();
			String userId = platDB.getUserId();
			GlobalUtil.shortToast("授权成功~");
			thirdLogin(token, userId);
		}

		@Override
		public void onError(Platform platform, int action, Throwable arg2) {
			GlobalUtil.shortToast("授权失败");
		}

		@Override
		public void onCancel(Platform platform, int arg1) {
			GlobalUtil.shortToast("用户取消授权");
		}
		
	}
	
	/** 授权*/
	private void authorize(Platform plat) {
		if(plat == null) {
			return;
		}

		// The listener must be set before authorize so that completion, error or cancel reaches
		// it.
		plat.setPlatformActionListener(new MyPlatformActionListener());
		plat.authorize();
	}

}
