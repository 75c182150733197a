/*
 * Drives registration: checks whether a mobile number already has an account, requests a
 * verification code for a free number, and submits the registration, passing results back to the
 * IRegisterView. The three listeners are built once in the constructor and reused, each wrapped in
 * a new ProgressSubscriber per request. doCheckMobile stores the number in cur_mobile, and
 * checkMobileListener reads it back to chain into doGetVCode when the answer arrives.
 */
package com.jalterio.shop.login.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.login.manager.ForgetManager;
import com.jalterio.shop.login.manager.LoginManager;
import com.jalterio.shop.login.manager.RegisterManager;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.ui.IRegisterView;

public class RegisterPresenter implements IRegisterPresenter {

    /**
     * Same object as registerView, cast to Activity; used for the progress subscriber in
     * doCheckMobile and for reading string resources.
     */
    private Context mContext;
    private RegisterManager registerManager;
    private LoginManager loginManager;
    private ForgetManager forgetManager;
    private IRegisterView registerView;

    private SubscriberOnNextListener getVCodeListener,//获取验证码的监听事件
                                    registerListener,//注册的网络请求监听事件
                                    checkMobileListener;

    /**
     * Number from the latest doCheckMobile call; the check callback reads it only when the
     * response arrives, so a second call before then changes which number the code is requested
     * for.
     */
    private String cur_mobile = "";


    public RegisterPresenter(IRegisterView registerView) {
        this.registerView = registerView;
        // Throws ClassCastException unless the view is an Activity, and the two request methods
        // below cast it again.
        this.mContext = (Activity) registerView;
        registerManager = new RegisterManager();
        forgetManager = new ForgetManager();

        initSubs();
    }

    private void initSubs() {
        getVCodeListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // A sent code passes false to lock the code button; onError below passes true so
                // the user can ask again.
                if (registerView != null) registerView.setVCodeBtnStatus(false);
                GlobalUtil.showToast("发送成功");

            }

            @Override
            public void onError(int errorCode, String e) {
                if (registerView != null) registerView.setVCodeBtnStatus(true);
                GlobalUtil.showToast(e);
            }
        };

        registerListener = new SubscriberOnNextListener<UserEntity>() {
            @Override
            public void onNext(UserEntity entity) {
                if (registerView != null) registerView.onRegisterResult(entity);
            }

            @Override
            public void onError(int errorCode, String e) {
                GlobalUtil.shortToast(e);
            }
        };

        checkMobileListener = new SubscriberOnNextListener<UserEntity>() {
            @Override
            public void onNext(UserEntity o) {
                // A non-null user means the number already has an account, so no code is
                // requested; only a null result leads to doGetVCode.
                if (o != null) {
                    GlobalUtil.shortToast(mContext.getResources().getString(R.string.register_activity_phone_already_register));
                } else {
                    doGetVCode(cur_mobile);

                }
            }

            @Override
            public void onError(int errorCode, String e) {
                GlobalUtil.shortToast(e);
            }
        };

    }

    @Override
    public void doCheckMobile(String mobile) {
        cur_mobile = mobile;

        forgetManager.checkMobile(cur_mobile, new ProgressSubscriber<UserEntity>(checkMobileListener, mContext, true));

    }


    @Override
    public void doGetVCode(String mobile) {
        registerManager.doGetVCode(mobile, new ProgressSubscriber<Object>(getVCodeListener, (Activity) registerView, false));
    }

    @Override
    public void doRegister(String mobile, String vcode, String password) {
        registerManager.doRegister(mobile, vcode, password, new ProgressSubscriber<UserEntity>(registerListener, (Activity) registerView, false));
    }
}
