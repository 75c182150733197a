/*
 * Butter Knife binding that fills the fragment's RecyclerView and cancel TextView from the
 * inflated view and sends cancel clicks to onClick. unbind clears the fields and the listener, and
 * it may run only once.
 */
package com.jalterio.shop.share.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ShareWindowDialogFragment_ViewBinding<T extends ShareWindowDialogFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public ShareWindowDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.content_RV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fragment_share_content, "field 'content_RV'", RecyclerView.class);
    // Throws if the id is missing, using the description string in the message.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_fragment_share_cancel, "field 'cancel_TV' and method 'onClick'");
    target.cancel_TV = Utils.castView(view, R.id.tv_dialog_fragment_share_cancel, "field 'cancel_TV'", TextView.class);
    cancelView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled.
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
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_RV = null;
    target.cancel_TV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
