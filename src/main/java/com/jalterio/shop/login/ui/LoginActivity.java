/*
 * Login screen: sends the typed username and password to LoginPresenterImpl and, when the
 * presenter reports success, stores the account's hometown id as the home id, broadcasts
 * ACTION_LOGIN_SUCCESS and closes. It also opens the forgot-password and register screens and
 * hands Weibo, QQ and WeChat login to the presenter. Two broadcasts drive it from outside: a
 * registration success logs in with credentials carried in the intent, and a hometown selection
 * passes the chosen area id to the presenter for saving.
 */
package com.jalterio.shop.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.SelectAreaEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.login.presenter.ILoginPresenter;
import com.jalterio.shop.login.presenter.LoginPresenterImpl;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.et_login_activity_username)
    EditText username_ET;
    @BindView(R.id.et_login_activity_password)
    EditText password_ET;
    @BindView(R.id.iv_login_activity_show_password)
    ImageView showPwd_IV;
    @BindView(R.id.tv_login_activity_login_btn)
    TextView loginBtn_TV;
    @BindView(R.id.tv_login_activity_forget_password)
    TextView forgetPwd_TV;
    @BindView(R.id.tv_login_activity_register)
    TextView register_TV;
    @BindView(R.id.iv_login_activity_third_weibo)
    ImageView weiboBtn_IV;
    @BindView(R.id.iv_login_activity_third_qq)
    ImageView qqBtn_IV;
    @BindView(R.id.iv_login_activity_third_wechat)
    ImageView wechatBtn_IV;


    ILoginPresenter loginPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Created after binding; the presenter calls back through onClearText and onLoginResult.
        loginPresenter = new LoginPresenterImpl(this);
    }



    @Override
    public void onClearText() {
        username_ET.setText("");
        password_ET.setText("");
    }

    @Override
    public void onLoginResult(boolean loginResult) {
        // A false result leaves the screen open with nothing else done.
        if(loginResult){
            //登录成功后，设置首页ID并发送登录成功广播
            HomeIdData.getInstance().setHomeId(AccountController.getInstance().hometownId);

            // The home id is set before the broadcast goes out, so anything reacting to it reads
            // the new value.
            Intent intent=new Intent();
            intent.setAction(BroadcastConstants.ACTION_LOGIN_SUCCESS);
            LocalBroadcasts.sendLocalBroadcast(intent);
            finish();
        }
    }

    @OnClick({R.id.iv_login_activity_close,R.id.iv_login_activity_show_password,R.id.tv_login_activity_login_btn,R.id.tv_login_activity_forget_password,R.id.tv_login_activity_register,R.id.iv_login_activity_third_weibo,R.id.iv_login_activity_third_qq,R.id.iv_login_activity_third_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_activity_close:
                finish();
                break;

            case R.id.iv_login_activity_show_password:
                showPassword();
                break;

            case R.id.tv_login_activity_login_btn:

                // Field text goes to the presenter as typed; empty fields arrive as empty strings,
                // with no local check here.
                loginPresenter.doLogin(username_ET.getText().toString(),password_ET.getText().toString());

                break;

            case R.id.tv_login_activity_forget_password:
                // 1 opens the forgot-password screen and 2 the register screen, as mapped in
                // goAnotherActivity.
                goAnotherActivity(1);
                break;

            case R.id.tv_login_activity_register:
                goAnotherActivity(2);
                break;

            case R.id.iv_login_activity_third_weibo:
                if(loginPresenter != null){
                    loginPresenter.doWeiboLogin();
                }
                break;

            case R.id.iv_login_activity_third_qq:
                if(loginPresenter != null){
                    loginPresenter.doQQLogin();
                }
                break;

            case R.id.iv_login_activity_third_wechat:
                if(loginPresenter != null){
                    loginPresenter.doWechatLogin();
                }
                break;
        }
    }


    /**
     * 设置显示和隐藏密码
     */
    private void showPassword() {
        if (password_ET.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {                      //当前隐藏，切换为显示密码

            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_hide_grey_69x34));
        } else {                      //切换为隐藏密码

            password_ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPwd_IV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_password_show_grey_57x43));
        }
        if (password_ET.getText().toString().length() > 0) {
            password_ET.setSelection(password_ET.getText().toString().length());   //光标永远保持在最后
        }
    }


    private void goAnotherActivity(int destination) {
        Intent intent = new Intent();
        // Any value other than 1 or 2 builds the intent but starts nothing.
        switch (destination) {
            case 1: //忘记密码
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case 2:                 //快速注册
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // onMessageReceive below handles exactly these two actions.
        return new String[]{
                BroadcastConstants.ACTION_REGISTER_SUCCESS,
                "action_select_hometown_for_login"
        };
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        // Base handling runs first, then the two actions of this screen.
        super.onMessageReceive(action, intent);

        if(BroadcastConstants.ACTION_REGISTER_SUCCESS.equals(action)){
            String name = intent.getStringExtra("data_for_login_from_register_user_name");
            String password = intent.getStringExtra("data_for_login_from_register_user_password");
            // Logs in only when both extras are non-null and non-empty and the presenter exists;
            // otherwise the broadcast is ignored.
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password) && loginPresenter != null){
                loginPresenter.doLogin(name,password);
            }
        }else if("action_select_hometown_for_login".equals(action)){
            SelectAreaEntity cityEntity = (SelectAreaEntity)intent.getSerializableExtra("data_for_user_info_update_home_town_entity");
            int cityID=cityEntity.propId;
            // Only positive ids are saved; e.g. a propId of 0 is ignored.
            if(cityID>0){
                loginPresenter.doSaveUserData(cityID);
            }
        }
    }
}
