/*
 * Connects an ActiveViewHolder to its row layout. The constructor finds each required child view
 * of source by id, checks its type and stores it in the holder's matching field. unbind reverses
 * this by clearing those fields. The binding holds the holder in target until unbind runs once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ActiveAdapter$ActiveViewHolder_ViewBinding<T extends ActiveAdapter.ActiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveAdapter$ActiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // string names the field in that error.
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time_TV'", TextView.class);
    target.active_title_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'active_title_TV'", TextView.class);
    target.active_IV = Utils.findRequiredViewAsType(source, R.id.iv_active_picture, "field 'active_IV'", ImageView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'content_TV'", TextView.class);
    target.all_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_item_whole_content, "field 'all_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time_TV = null;
    target.active_title_TV = null;
    target.active_IV = null;
    target.content_TV = null;
    target.all_LL = null;

    this.target = null;
  }
}
