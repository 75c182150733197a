/*
 * Forgot-password screen: the user enters a mobile number, asks for a verification code, then sets
 * a new password with that code. Taps on every bound control go through one onClick that switches
 * on the view id, and input is checked locally before anything reaches ForgetPresenterImpl. The
 * presenter calls back through setVBtnStatus to start the code button's countdown or re-enable it.
 */
package com.jalterio.shop.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.ValidateUtils;
import com.jalterio.shop.login.presenter.ForgetPresenterImpl;
import com.jalterio.shop.login.presenter.IForgetPresenter;
import com.jalterio.shop.login.views.CountDownButton;

public class ForgetPasswordActivity extends BaseActivity implements IForgetView {

    @BindView(R.id.ll_forget_activity_back)
    LinearLayout back_LL;
    @BindView(R.id.iv_forget_activity_close)
    ImageView close_IV;
    @BindView(R.id.et_forget_activity_mobile)
    EditText mobile_ET;
    @BindView(R.id.et_forget_activity_verify_code)
    EditText verifyCode_ET;
    @BindView(R.id.cdb_forget_activity_get_verify_code)
    CountDownButton codeBtn_CDB;
    @BindView(R.id.et_forget_activity_new_password)
    EditText password_ET;
    @BindView(R.id.iv_forget_activity_show_password)
    ImageView showPwd_IV;

    IForgetPresenter forgetPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // Created after binding; the presenter receives this activity as its IForgetView.
        forgetPresenter = new ForgetPresenterImpl(this);
    }


    @OnClick({R.id.ll_forget_activity_back, R.id.iv_forget_activity_close, R.id.cdb_forget_activity_get_verify_code, R.id.rl_forget_activity_show_password, R.id.tv_forget_activity_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_forget_activity_back:
            case R.id.iv_forget_activity_close:
                finish();
                break;
            case R.id.cdb_forget_activity_get_verify_code:

                // Empty and badly formed numbers get separate messages, and only a number passing
                // both checks reaches the presenter.
                if (TextUtils.isEmpty(mobile_ET.getText().toString())) {
                    GlobalUtil.showToast("手机号码不能为空");
                } else if (!ValidateUtils.isMobileNumber(mobile_ET.getText().toString())) {
                    GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_phone));
                } else { //正常输入
                    if(forgetPresenter != null) {
                        forgetPresenter.doGetVerifyCode(mobile_ET.getText().toString());
                    }
                }
                break;
            case R.id.rl_forget_activity_show_password:
                showPassword();
                break;
            case R.id.tv_forget_activity_complete:
                // checkInput already shows a specific toast when it fails, so an invalid form
                // shows that message and then this general one.
                if(!checkInput()){
                    GlobalUtil.showToast("还有未填写的项哦~");
                }else{
                    forgetPresenter.doSetNewPwd(mobile_ET.getText().toString(),verifyCode_ET.getText().toString(),password_ET.getText().toString());
                }
                break;
        }
    }


    /**
     * 校验用户输入内容
     */
    private boolean checkInput() {
        // Checks run in the order mobile, code, password and stop at the first failure with its
        // own toast; e.g. a valid number with an empty code reports the missing code and never
        // looks at the password. The password needs nothing beyond being non-empty.
        boolean isValid = false;
        String mobile = mobile_ET.getText().toString();
        String vCode = verifyCode_ET.getText().toString();
        String nPwd = password_ET.getText().toString();

        if (TextUtils.isEmpty(mobile) || !ValidateUtils.isMobileNumber(mobile)) {
            GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_phone));
        } else {
            if (TextUtils.isEmpty(vCode)) {
                GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_v_code));
            } else {
                if (TextUtils.isEmpty(nPwd)) {
                    GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_new_password));
                } else { //正常输入
                    isValid = true;
                }
            }
        }
        return isValid;
    }


    @Override
    public void setVBtnStatus(boolean isEnable){
        // false starts the countdown by passing 60 * 1000L = 60000 to toWaitRequest; true only
        // calls showBg(true).
        if (!isEnable) {
            codeBtn_CDB.toWaitRequest(60 * 1000L);
        } else {
            codeBtn_CDB.showBg(isEnable);
        }
    }

    /**
     * 设置显示和隐藏密码
     */
    private void showPassword() {
        // Only the exact plain-text password type counts as hidden; any other type, including the
        // visible one, is switched to hidden.
        if (password_ET.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {                      //当前隐藏，切换为显示密码

            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_hide_grey_69x34));
        } else {                      //切换为隐藏密码

            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_show_grey_57x43));
        }
        // Changing the input type can move the cursor, so for non-empty text it is put after the
        // last character, e.g. index 5 for "abc12".
        if (password_ET.getText().toString().length() > 0) {
            password_ET.setSelection(password_ET.getText().toString().length());   //光标永远保持在最后
        }
    }

}
