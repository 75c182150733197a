/*
 * Drives the forgotten-password screen. Asking for a code first checks that the mobile is
 * registered, and only a non-null user from that check triggers the send-code request. The result
 * of that request toggles the view's code button. Resetting the password calls the reset endpoint
 * and closes the screen on success. The three listeners are built once in the constructor and
 * reused for every request.
 */
package com.jalterio.shop.login.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.login.manager.ForgetManager;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.ui.IForgetView;

public class ForgetPresenterImpl implements IForgetPresenter {
    private IForgetView forgetView;
    private Context mContext;
    private ForgetManager forgetManager;
    /**
     * Holds the mobile from the latest doGetVerifyCode call, and the code goes to whatever value
     * it has when the check returns. If a second request arrives before the first check answers,
     * both codes go to the later number.
     */
    private String cur_mobile = "";
    SubscriberOnNextListener requestVCodeListener;
    SubscriberOnNextListener resetPwdListener;
    SubscriberOnNextListener checkMobileCallback;


    public ForgetPresenterImpl(IForgetView forgetView) {
        this.forgetView = forgetView;
        // The view must be an Activity or this cast throws ClassCastException; the reset listener
        // also casts it in order to finish it.
        mContext = (Activity) forgetView;
        forgetManager = new ForgetManager();
        initSubs();
    }

    private void initSubs() {
        requestVCodeListener = new SubscriberOnNextListener<UserEntity>() {

            @Override
            public void onNext(UserEntity BaseBean) {
                // The button is set to false once the code is sent and back to true on error, so
                // another request can be made.
                forgetView.setVBtnStatus(false);
                GlobalUtil.showToast(mContext.getResources().getString(R.string.forget_password_v_code_send));

            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.showToast(message);
                forgetView.setVBtnStatus(true);
            }
        };

        resetPwdListener = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object BaseBean) {
                GlobalUtil.showToast("设置成功");
                ((Activity)forgetView).finish();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.showToast(message);
            }
        };

        checkMobileCallback = new SubscriberOnNextListener<UserEntity>() {

            @Override
            public void onNext(UserEntity userEntity) {
                // A null body from the check means the number is not registered, so no code is
                // requested.
                if (userEntity != null) {
                    forgetManager.getVCode(cur_mobile, new ProgressSubscriber<Object>(requestVCodeListener, mContext, false));          //发送验证码
                } else {
                    GlobalUtil.shortToast(mContext.getResources().getString(R.string.forget_password_phone_not_register));
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doGetVerifyCode(String mobile) {
        cur_mobile = mobile;
        forgetManager.checkMobile(mobile, new ProgressSubscriber<UserEntity>(checkMobileCallback, mContext, true));   //检查手机是否已经存在

    }

    @Override
    public void doSetNewPwd(String mobile, String vCode, String pwd) {
        forgetManager.resetPwd(vCode, mobile, pwd, new ProgressSubscriber<Object>(resetPwdListener, (Activity)forgetView, true));
    }
}
