/*
 * Runs the registration screen: it collects a mobile number, a verification code and a password,
 * checks them locally and hands them to RegisterPresenter, which receives this activity as its
 * IRegisterView. ButterKnife binds the widgets and routes five click targets to onClick, so
 * binding has to follow setContentView. Requesting a code reaches doCheckMobile only when the
 * trimmed number passes ValidateUtils, and the countdown button is driven through
 * setVCodeBtnStatus. Submitting runs checkInput, which also copies the inputs into the cur_
 * fields. A non-null UserEntity in onRegisterResult makes the activity send the username and the
 * copied password as a local broadcast and then close.
 */
package com.jalterio.shop.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.InputValidator;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.ValidateUtils;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.presenter.IRegisterPresenter;
import com.jalterio.shop.login.presenter.RegisterPresenter;
import com.jalterio.shop.login.views.CountDownButton;

/**
 * Comment:注册页
 */
public class RegisterActivity extends BaseActivity implements IRegisterView{

    /**
     * Widgets filled in by ButterKnife.bind in onCreate; they are null before that call and are
     * set back to null by the binder's unbind.
     */
    @BindView(R.id.ll_register_activity_back)
    LinearLayout back_LL;
    @BindView(R.id.iv_register_activity_close)
    ImageView close_IV;
    @BindView(R.id.et_register_activity_mobile)
    EditText mobile_ET;
    @BindView(R.id.et_register_activity_verify_code)
    EditText vCode_ET;
    @BindView(R.id.cdb_register_activity_get_verify_code)
    CountDownButton verifyCode_CDB;
    @BindView(R.id.et_register_activity_new_password)
    EditText password_ET;
    @BindView(R.id.iv_register_activity_show_password)
    ImageView showPwd_IV;
    @BindView(R.id.tv_register_activity_complete)
    TextView register_TV;
    @BindView(R.id.cb_register_activity_check_contract)
    CheckBox checkContract_CB;
    @BindView(R.id.tv_register_activity_contract_tips)
    TextView contractTips_TV;
    boolean isAgreed = true;
    IRegisterPresenter registerPresenter;
    //用户名
    private String cur_mobile="";
    /**
     * Copies of the inputs, refreshed on each checkInput call; the mobile number is trimmed, while
     * the code and password are kept exactly as typed.
     */
    private String cur_vcode="";
    private String cur_password="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because the binder looks up each required view in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        registerPresenter=new RegisterPresenter(this);
        initViews();
    }

    private void initViews() {
        checkContract_CB.setChecked(true);
        generateUseContractTips();
        InputValidator inputValidator=new InputValidator(register_TV, R.drawable.bg_big_long_red_btn_normal, R.drawable.bg_big_long_red_btn_disable, R.color.color_c12);
        inputValidator.mapping(register_TV,checkContract_CB,mobile_ET,vCode_ET,password_ET);
    }

    /**
     * 生成使用条款提示
     */
    private void  generateUseContractTips(){
        // The span runs from index 7 to the end, so the first seven characters 我已阅读并同意 stay plain
        // and only the agreement name after them becomes the ClickTast link.
        SpannableString tip=new SpannableString("我已阅读并同意示例商城使用协议");
        tip.setSpan(new ClickTast(this), 7, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contractTips_TV.setText(tip);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        contractTips_TV.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is fully transparent, so tapping the link leaves no highlight behind it.
        contractTips_TV.setHighlightColor(0);
    }

    //显示或隐藏密码
    private void showPassword() {
        // Only the exact type text class plus password variation counts as masked here.
        // Any other input type falls to the else branch and gets masked.
        if (password_ET.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_hide_grey_69x34));
        } else {
            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_show_grey_57x43));
        }
        // After the input type is swapped, the cursor is put back after the last character; empty
        // text is skipped, since there is nothing to move past.
        if (password_ET.getText().toString().length() > 0) {
            password_ET.setSelection(password_ET.getText().toString().length());
        }
    }

    /**
     * All five ids share this handler, and the binder wraps each one in a
     * DebouncingOnClickListener before it forwards here.
     */
    @OnClick({R.id.ll_register_activity_back,R.id.iv_register_activity_close,
            R.id.cdb_register_activity_get_verify_code,R.id.rl_register_activity_show_password,
            R.id.tv_register_activity_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            //后退
            case R.id.ll_register_activity_back:
                finish();
                break;
            //后退
            case R.id.iv_register_activity_close:
                finish();
                break;
            //获取验证码
            case R.id.cdb_register_activity_get_verify_code:
                if (TextUtils.isEmpty(mobile_ET.getText().toString())) {
                    GlobalUtil.showToast(getResources().getString(R.string.forget_password_no_phone));
                }else if(!ValidateUtils.isMobileNumber(mobile_ET.getText().toString().trim())){
                    GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_phone));
                }else {
                    if(registerPresenter!=null){
                        registerPresenter.doCheckMobile(mobile_ET.getText().toString().trim());
                    }
                }
                break;
            //显示或隐藏密码
            case R.id.rl_register_activity_show_password:
                showPassword();
                break;
            //立即注册
            case R.id.tv_register_activity_complete:
                // checkInput refreshes cur_mobile and cur_password, so this request and a later
                // onRegisterResult use the values from this tap; the code and password are read
                // again from the fields, and they match the copies because nothing runs in
                // between.
                if(checkInput()){
                    registerPresenter.doRegister(cur_mobile,vCode_ET.getText().toString(),
                            password_ET.getText().toString());
                }
                break;
        }
    }


    /**
     * 点击获取验证码后的按钮展示情况
     * @param isEnable
     */
    @Override
    public void setVCodeBtnStatus(boolean isEnable) {
        // false starts the countdown with 60000L; true only passes the flag on to showBg.
        if (!isEnable) {
            verifyCode_CDB.toWaitRequest(60000L);
        }else{
            verifyCode_CDB.showBg(isEnable);
        }
    }

    /**
     * 注册(完成)
     * @param userEntity
     */
    @Override
    public void onRegisterResult(UserEntity userEntity) {
        // A null entity leaves the screen open and shows no message.
        if(userEntity!=null){
            GlobalUtil.shortToast("注册成功！");
            //下面是登录逻辑
            Intent localIntent = new Intent();
            localIntent.setAction(BroadcastConstants.ACTION_REGISTER_SUCCESS);
            localIntent.putExtra("data_for_login_from_register_user_name",userEntity.username);
            // The password comes from the copy taken at submit time, not from the field, which may
            // have been edited while the request was running.
            localIntent.putExtra("data_for_login_from_register_user_password",cur_password);
            LocalBroadcasts.sendLocalBroadcast(localIntent);
            finish();
        }
    }

    /**
     * 检查输入是否有效
     * @return
     */
    private boolean checkInput(){
        // Checks run in the order mobile, code, password and stop at the first failure, so only
        // one toast appears; for example, a valid number with an empty code shows the no-code
        // message and returns false, even if the password is empty too.
        boolean isValid=false;
        cur_mobile=mobile_ET.getText().toString().trim();
        cur_vcode=vCode_ET.getText().toString();
        cur_password=password_ET.getText().toString();
        if(TextUtils.isEmpty(cur_mobile)||!ValidateUtils.isMobileNumber(cur_mobile)){
            GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_phone));
        }else if(TextUtils.isEmpty(cur_vcode)){
            GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_v_code));
        }else if(TextUtils.isEmpty(cur_password)){
            GlobalUtil.shortToast(getResources().getString(R.string.forget_password_no_new_password));
        }else {
            isValid=true;
        }
        return isValid;
    }

    /**
     * 真对用户使用协议的点击任务
     */
    class ClickTast extends ClickableSpan {
        private Context context;

        public ClickTast(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //设置颜色
            ds.setColor(Color.GRAY);
            //设置是否有下划线
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // As an inner class, it opens BenUserContractActivity from the enclosing
            // RegisterActivity instance.
            startActivity(new Intent(RegisterActivity.this, BenUserContractActivity.class));
        }
    }
}
