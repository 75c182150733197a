/*
 * Binds a RetryView's retry content view by id and attaches a debounced click listener that calls
 * the view's argument-free onClick. The clicked view is kept in a field so unbind can detach the
 * listener; unbind throws if called a second time.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RetryView_ViewBinding<T extends RetryView> implements Unbinder {
  protected T target;

  private View view2131624877;

  @UiThread
  public RetryView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_retry_content, "method 'onClick'");
    view2131624877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131624877.setOnClickListener(null);
    view2131624877 = null;

    this.target = null;
  }
}
