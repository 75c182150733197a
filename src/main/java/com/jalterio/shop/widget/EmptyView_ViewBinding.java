/*
 * Connects an EmptyView to its layout: the constructor looks up four child views by id in the
 * source view and stores them in the target's fields, and unbind clears them again. Unbind may run
 * only once, since a second call finds no target and throws.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class EmptyView_ViewBinding<T extends EmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.empty_IV = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'empty_IV'", ImageView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content_TV'", TextView.class);
    target.button_TV = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'button_TV'", TextView.class);
    target.empty_RL = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'empty_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.empty_IV = null;
    target.content_TV = null;
    target.button_TV = null;
    target.empty_RL = null;

    this.target = null;
  }
}
