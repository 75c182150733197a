/*
 * Connects the add tile's LinearLayout and ImageView fields of a PicSelectAdapter.AddPicViewHolder
 * to views found by id in source, and nulls them again in unbind. Construction throws if either id
 * is missing or has another view type, and unbind works only once.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class PicSelectAdapter$AddPicViewHolder_ViewBinding<T extends PicSelectAdapter.AddPicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicSelectAdapter$AddPicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.add_LL = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'add_LL'", LinearLayout.class);
    target.add_IV = Utils.findRequiredViewAsType(source, R.id.iv_add_view, "field 'add_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_LL = null;
    target.add_IV = null;

    this.target = null;
  }
}
