/*
 * A ButterKnife Unbinder for MyMessageActivity. The constructor finds fifteen required views in
 * source and stores each in the matching activity field. It also routes clicks on the three
 * message rows and on the return view to the activity's single onClick(View). unbind nulls those
 * fields, removes the four click listeners and releases the target.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one click source so unbind can remove its listener: the wuliu,
   * notice and active rows and the return view.
   */
  private View view2131624250;

  private View view2131624254;

  private View view2131624258;

  private View view2131624079;

  @UiThread
  public MyMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_btn_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_btn_TV'", TextView.class);
    target.wuliu_TV = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_msg, "field 'wuliu_TV'", TextView.class);
    // The row is both a bound field and a click source, so it is looked up once as a plain View,
    // then cast for the field and kept for the listener. The quoted text names both uses in any
    // error.
    view = Utils.findRequiredView(source, R.id.ll_wuliu_msg, "field 'wuliu_LL' and method 'onClick'");
    // castView throws if the view found under this id is not a LinearLayout.
    target.wuliu_LL = Utils.castView(view, R.id.ll_wuliu_msg, "field 'wuliu_LL'", LinearLayout.class);
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.notice_TV = Utils.findRequiredViewAsType(source, R.id.tv_notice_msg, "field 'notice_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice_msg, "field 'notice_LL' and method 'onClick'");
    target.notice_LL = Utils.castView(view, R.id.ll_notice_msg, "field 'notice_LL'", LinearLayout.class);
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.active_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_msg, "field 'active_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_active_msg, "field 'active_LL' and method 'onClick'");
    target.active_LL = Utils.castView(view, R.id.ll_active_msg, "field 'active_LL'", LinearLayout.class);
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // message_all_LL is bound here, but the activity shown never reads it.
    target.message_all_LL = Utils.findRequiredViewAsType(source, R.id.activity_my_message, "field 'message_all_LL'", LinearLayout.class);
    target.wl_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'wl_time_TV'", TextView.class);
    target.notice_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'notice_time_TV'", TextView.class);
    target.active_timen_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'active_timen_TV'", TextView.class);
    target.new_wuliu_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_wuliu, "field 'new_wuliu_IV'", ImageView.class);
    target.new_tz_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_tz, "field 'new_tz_IV'", ImageView.class);
    target.new_active_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_active, "field 'new_active_IV'", ImageView.class);
    // The return view is only a click source, not a field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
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
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.right_btn_TV = null;
    target.wuliu_TV = null;
    target.wuliu_LL = null;
    target.notice_TV = null;
    target.notice_LL = null;
    target.active_TV = null;
    target.active_LL = null;
    target.message_all_LL = null;
    target.wl_time_TV = null;
    target.notice_time_TV = null;
    target.active_timen_TV = null;
    target.new_wuliu_IV = null;
    target.new_tz_IV = null;
    target.new_active_IV = null;

    // Removing the listeners drops the references they hold to the activity, not just the view
    // fields.
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    // A null target marks the binding as released.
    this.target = null;
  }
}
