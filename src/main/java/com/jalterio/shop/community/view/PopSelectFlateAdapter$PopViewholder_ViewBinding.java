/*
 * Fills a popup row holder's name text, selection icon and whole-row layout from the row view by
 * id, and clears them on unbind. Each lookup throws if the id is absent or the view has another
 * type, and unbind throws on a second call.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class PopSelectFlateAdapter$PopViewholder_ViewBinding<T extends PopSelectFlateAdapter.PopViewholder> implements Unbinder {
  protected T target;

  @UiThread
  public PopSelectFlateAdapter$PopViewholder_ViewBinding(T target, View source) {
    this.target = target;

    target.pop_item_name_TV = Utils.findRequiredViewAsType(source, R.id.tv_pop_item_flate_name, "field 'pop_item_name_TV'", TextView.class);
    target.pop_item_IV = Utils.findRequiredViewAsType(source, R.id.iv_pop_item_flate_isselec, "field 'pop_item_IV'", ImageView.class);
    target.pop_item_all_RL = Utils.findRequiredViewAsType(source, R.id.rl_pop_item_all, "field 'pop_item_all_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pop_item_name_TV = null;
    target.pop_item_IV = null;
    target.pop_item_all_RL = null;

    // The target is dropped last to mark the binding as cleared, which is what the null check
    // above tests.
    this.target = null;
  }
}
