/*
 * Connects ForgetPasswordActivity to its layout: the constructor looks up each required view in
 * source, assigns seven fields and attaches click listeners to five views, each of which calls
 * target.onClick with the tapped view so the activity can switch on its id. Back, close and the
 * code button are both fields and click targets; the complete button and the show-password row are
 * click targets only. unbind clears fields and listeners together and may run only once.
 */
package com.jalterio.shop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.login.views.CountDownButton;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields below hold the clickable views so that unbind can remove their listeners;
   * only unbind reads them.
   */
  private View view2131624178;

  private View view2131624179;

  private View view2131624182;

  private View view2131624186;

  private View view2131624184;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView checks the
    // view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_forget_activity_back, "field 'back_LL' and method 'onClick'");
    target.back_LL = Utils.castView(view, R.id.ll_forget_activity_back, "field 'back_LL'", LinearLayout.class);
    view2131624178 = view;
    // Each listener is debouncing, so a rapid second tap does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_activity_close, "field 'close_IV' and method 'onClick'");
    target.close_IV = Utils.castView(view, R.id.iv_forget_activity_close, "field 'close_IV'", ImageView.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobile_ET = Utils.findRequiredViewAsType(source, R.id.et_forget_activity_mobile, "field 'mobile_ET'", EditText.class);
    target.verifyCode_ET = Utils.findRequiredViewAsType(source, R.id.et_forget_activity_verify_code, "field 'verifyCode_ET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdb_forget_activity_get_verify_code, "field 'codeBtn_CDB' and method 'onClick'");
    target.codeBtn_CDB = Utils.castView(view, R.id.cdb_forget_activity_get_verify_code, "field 'codeBtn_CDB'", CountDownButton.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password_ET = Utils.findRequiredViewAsType(source, R.id.et_forget_activity_new_password, "field 'password_ET'", EditText.class);
    target.showPwd_IV = Utils.findRequiredViewAsType(source, R.id.iv_forget_activity_show_password, "field 'showPwd_IV'", ImageView.class);
    // Click target only: the activity has no field for the complete button.
    view = Utils.findRequiredView(source, R.id.tv_forget_activity_complete, "method 'onClick'");
    view2131624186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_activity_show_password, "method 'onClick'");
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_LL = null;
    target.close_IV = null;
    target.mobile_ET = null;
    target.verifyCode_ET = null;
    target.codeBtn_CDB = null;
    target.password_ET = null;
    target.showPwd_IV = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    view2131624178.setOnClickListener(null);
    view2131624178 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624186.setOnClickListener(null);
    view2131624186 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;

    this.target = null;
  }
}
