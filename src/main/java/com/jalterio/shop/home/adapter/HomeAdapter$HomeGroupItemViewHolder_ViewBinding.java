/*
 * Wires a HomeAdapter.HomeGroupItemViewHolder to its see-more layout and product list, and later
 * releases them. The constructor has to run before the holder uses those fields. unbind clears
 * both fields and target, and throws IllegalStateException if target is already null.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class HomeAdapter$HomeGroupItemViewHolder_ViewBinding<T extends HomeAdapter.HomeGroupItemViewHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$HomeGroupItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails rather than storing null when the view is
    // absent.
    target.seaMore_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_group_see_more, "field 'seaMore_LL'", LinearLayout.class);
    target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_home_group_prods, "field 'prods_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seaMore_LL = null;
    target.prods_RV = null;

    this.target = null;
  }
}
