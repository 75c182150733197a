/*
 * Connects the picture and delete ImageView fields of a PicSelectAdapter.PicSelectViewHolder to
 * views found by id in a picture tile, and clears them again in unbind. A missing or wrongly typed
 * id makes construction throw.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class PicSelectAdapter$PicSelectViewHolder_ViewBinding<T extends PicSelectAdapter.PicSelectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicSelectAdapter$PicSelectViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pic_IV = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pic_IV'", ImageView.class);
    target.delete_IV = Utils.findRequiredViewAsType(source, R.id.iv_delete_pic, "field 'delete_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic_IV = null;
    target.delete_IV = null;

    this.target = null;
  }
}
