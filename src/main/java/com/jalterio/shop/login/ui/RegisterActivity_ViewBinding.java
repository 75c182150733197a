/*
 * Connects RegisterActivity's widget fields and click handler to the views under a given root. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. Views with a click binding are also kept in private fields and given a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this: it
 * clears the target's fields, detaches each stored listener and drops the target, so a second call
 * throws.
 */
package com.jalterio.shop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.login.views.CountDownButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These fields hold the views that carry a click listener, so that unbind can detach them; there
   * is one for each clickable id.
   */
  private View view2131624340;

  private View view2131624341;

  private View view2131624344;

  private View view2131624350;

  private View view2131624346;

  /**
   * Runs on the UI thread; a missing view or one of the wrong type makes Utils throw, and the
   * description string names the field or method involved.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_register_activity_back, "field 'back_LL' and method 'onClick'");
    target.back_LL = Utils.castView(view, R.id.ll_register_activity_back, "field 'back_LL'", LinearLayout.class);
    view2131624340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_activity_close, "field 'close_IV' and method 'onClick'");
    target.close_IV = Utils.castView(view, R.id.iv_register_activity_close, "field 'close_IV'", ImageView.class);
    view2131624341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields need no listener, so findRequiredViewAsType does the lookup and the cast in one
    // step and no extra view reference is kept.
    target.mobile_ET = Utils.findRequiredViewAsType(source, R.id.et_register_activity_mobile, "field 'mobile_ET'", EditText.class);
    target.vCode_ET = Utils.findRequiredViewAsType(source, R.id.et_register_activity_verify_code, "field 'vCode_ET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdb_register_activity_get_verify_code, "field 'verifyCode_CDB' and method 'onClick'");
    target.verifyCode_CDB = Utils.castView(view, R.id.cdb_register_activity_get_verify_code, "field 'verifyCode_CDB'", CountDownButton.class);
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password_ET = Utils.findRequiredViewAsType(source, R.id.et_register_activity_new_password, "field 'password_ET'", EditText.class);
    target.showPwd_IV = Utils.findRequiredViewAsType(source, R.id.iv_register_activity_show_password, "field 'showPwd_IV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_activity_complete, "field 'register_TV' and method 'onClick'");
    target.register_TV = Utils.castView(view, R.id.tv_register_activity_complete, "field 'register_TV'", TextView.class);
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkContract_CB = Utils.findRequiredViewAsType(source, R.id.cb_register_activity_check_contract, "field 'checkContract_CB'", CheckBox.class);
    target.contractTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_register_activity_contract_tips, "field 'contractTips_TV'", TextView.class);
    // The show-password container has a click binding but no field, so only its view is stored;
    // the icon inside it is bound separately above.
    view = Utils.findRequiredView(source, R.id.rl_register_activity_show_password, "method 'onClick'");
    view2131624346 = view;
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
    // Stops a second unbind, since this.target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_LL = null;
    target.close_IV = null;
    target.mobile_ET = null;
    target.vCode_ET = null;
    target.verifyCode_CDB = null;
    target.password_ET = null;
    target.showPwd_IV = null;
    target.register_TV = null;
    target.checkContract_CB = null;
    target.contractTips_TV = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;

    this.target = null;
  }
}
