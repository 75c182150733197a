/*
 * Binds ReportActivity's text field and sends clicks on its left and right title-bar items to
 * target.onClick. The two clickable views have no activity field and are kept here only so unbind
 * can detach their listeners. unbind nulls report_ET, removes both listeners and clears target,
 * and a second call throws.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of ReportActivity by id and forwards its
 * clicks. Every view is required.
 */
public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View viewLeft;
  private View viewRight;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.report_ET = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'report_ET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick, so the activity must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewRight = view;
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
    // Guards against a second unbind, which would otherwise fail on the nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.report_ET = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
