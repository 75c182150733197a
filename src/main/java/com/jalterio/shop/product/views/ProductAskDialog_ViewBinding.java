/*
 * Wires ProductAskDialog's three choice rows to its onClick through debouncing listeners. Each row
 * is kept in a field so unbind can remove its listener later. Every row must exist in the source
 * view.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the three choices of ProductAskDialog to its onClick; unbind detaches them again.
 */
public class ProductAskDialog_ViewBinding<T extends ProductAskDialog> implements Unbinder {
  protected T target;

  private View questionView;

  private View csView;

  private View cancelView;

  @UiThread
  public ProductAskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_product_ask_dialog_question, "method 'onClick'");
    questionView = view;
    // DebouncingOnClickListener ignores further taps on any such listener until the main thread
    // runs its queued re-enable, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_ask_dialog_cs, "method 'onClick'");
    csView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_ask_dialog_cancel, "method 'onClick'");
    cancelView = view;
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
    // Throws on a second call, since the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    questionView.setOnClickListener(null);
    questionView = null;
    csView.setOnClickListener(null);
    csView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
