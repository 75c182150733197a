/*
 * Points TitleBarMoreView's whole_LL at the LinearLayout in the source view when constructed and
 * clears it in unbind, after which the binding cannot be reused.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the popup anchor of TitleBarMoreView; a missing id or another view type throws while
 * binding.
 */
public class TitleBarMoreView_ViewBinding<T extends TitleBarMoreView> implements Unbinder {
  protected T target;

  @UiThread
  public TitleBarMoreView_ViewBinding(T target, View source) {
    this.target = target;

    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_pop_title_bar_whole, "field 'whole_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy is checked for null so that a second unbind fails loudly instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whole_LL = null;

    this.target = null;
  }
}
