/*
 * Binds the login screen's username and password inputs and eight tappable views to the activity.
 * The tappable views are the show-password toggle, login, forgot-password, register, the Weibo, QQ
 * and WeChat sign-in buttons, and a close button, and every tap goes to the activity's single
 * onClick. All eight listeners are debouncing, so after any tap a further tap on any bound view is
 * dropped until the main thread re-enables clicks. unbind nulls the nine activity fields, removes
 * the eight listeners and can run only once.
 */
package com.jalterio.shop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  protected T target;

  /**
   * This and the seven fields below keep the click sources, so unbind can remove their listeners
   * after the activity's own fields are already null.
   */
  private View ivLoginActivityShowPasswordView;

  private View tvLoginActivityLoginBtnView;

  private View tvLoginActivityForgetPasswordView;

  private View tvLoginActivityRegisterView;

  private View ivLoginActivityThirdWeiboView;

  private View ivLoginActivityThirdQqView;

  private View ivLoginActivityThirdWechatView;

  private View ivLoginActivityCloseView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two input fields are only stored; they get no listener here.
    target.username_ET = Utils.findRequiredViewAsType(source, R.id.et_login_activity_username, "field 'username_ET'", EditText.class);
    target.password_ET = Utils.findRequiredViewAsType(source, R.id.et_login_activity_password, "field 'password_ET'", EditText.class);
    // Views that are both fields and click sources are found once, then checked with castView. It
    // throws with the field's name if the view is not the declared ImageView or TextView.
    view = Utils.findRequiredView(source, R.id.iv_login_activity_show_password, "field 'showPwd_IV' and method 'onClick'");
    target.showPwd_IV = Utils.castView(view, R.id.iv_login_activity_show_password, "field 'showPwd_IV'", ImageView.class);
    ivLoginActivityShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A double tap on login reaches onClick once, provided the second tap lands before clicks are
    // re-enabled.
    view = Utils.findRequiredView(source, R.id.tv_login_activity_login_btn, "field 'loginBtn_TV' and method 'onClick'");
    target.loginBtn_TV = Utils.castView(view, R.id.tv_login_activity_login_btn, "field 'loginBtn_TV'", TextView.class);
    tvLoginActivityLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_forget_password, "field 'forgetPwd_TV' and method 'onClick'");
    target.forgetPwd_TV = Utils.castView(view, R.id.tv_login_activity_forget_password, "field 'forgetPwd_TV'", TextView.class);
    tvLoginActivityForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_register, "field 'register_TV' and method 'onClick'");
    target.register_TV = Utils.castView(view, R.id.tv_login_activity_register, "field 'register_TV'", TextView.class);
    tvLoginActivityRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three sign-in buttons share onClick with every other view here, so onClick can only tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_login_activity_third_weibo, "field 'weiboBtn_IV' and method 'onClick'");
    target.weiboBtn_IV = Utils.castView(view, R.id.iv_login_activity_third_weibo, "field 'weiboBtn_IV'", ImageView.class);
    ivLoginActivityThirdWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_activity_third_qq, "field 'qqBtn_IV' and method 'onClick'");
    target.qqBtn_IV = Utils.castView(view, R.id.iv_login_activity_third_qq, "field 'qqBtn_IV'", ImageView.class);
    ivLoginActivityThirdQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_activity_third_wechat, "field 'wechatBtn_IV' and method 'onClick'");
    target.wechatBtn_IV = Utils.castView(view, R.id.iv_login_activity_third_wechat, "field 'wechatBtn_IV'", ImageView.class);
    ivLoginActivityThirdWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button has no activity field; only this binding holds it, so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_login_activity_close, "method 'onClick'");
    ivLoginActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine views that were stored in the activity are cleared here. The close button was
    // never one of them.
    target.username_ET = null;
    target.password_ET = null;
    target.showPwd_IV = null;
    target.loginBtn_TV = null;
    target.forgetPwd_TV = null;
    target.register_TV = null;
    target.weiboBtn_IV = null;
    target.qqBtn_IV = null;
    target.wechatBtn_IV = null;

    // Each listener is removed before its reference is dropped. Taps after unbind then stop
    // reaching an activity whose fields are null.
    ivLoginActivityShowPasswordView.setOnClickListener(null);
    ivLoginActivityShowPasswordView = null;
    tvLoginActivityLoginBtnView.setOnClickListener(null);
    tvLoginActivityLoginBtnView = null;
    tvLoginActivityForgetPasswordView.setOnClickListener(null);
    tvLoginActivityForgetPasswordView = null;
    tvLoginActivityRegisterView.setOnClickListener(null);
    tvLoginActivityRegisterView = null;
    ivLoginActivityThirdWeiboView.setOnClickListener(null);
    ivLoginActivityThirdWeiboView = null;
    ivLoginActivityThirdQqView.setOnClickListener(null);
    ivLoginActivityThirdQqView = null;
    ivLoginActivityThirdWechatView.setOnClickListener(null);
    ivLoginActivityThirdWechatView = null;
    ivLoginActivityCloseView.setOnClickListener(null);
    ivLoginActivityCloseView = null;

    this.target = null;
  }
}
