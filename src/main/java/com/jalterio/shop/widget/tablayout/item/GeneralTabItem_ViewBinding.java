/*
 * Looks up a tab item's name label and selection marker by id, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.jalterio.shop.widget.tablayout.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class GeneralTabItem_ViewBinding<T extends GeneralTabItem> implements Unbinder {
  protected T target;

  @UiThread
  public GeneralTabItem_ViewBinding(T target, View source) {
    this.target = target;

    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_general_tab_item_name, "field 'name_TV'", TextView.class);
    // The marker is used only as a plain View, so an untyped required lookup is enough; it throws
    // if the id is missing.
    target.selected_V = Utils.findRequiredView(source, R.id.v_general_tab_item_selected, "field 'selected_V'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name_TV = null;
    target.selected_V = null;

    this.target = null;
  }
}
