/*
 * Binds ChooseColumnDialogFragment's single RecyclerView field from source in the constructor and
 * clears it in unbind. There are no click listeners, so unbind only nulls the field and the
 * target, and a second call throws.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of ChooseColumnDialogFragment by id. Every view is required.
 */
public class ChooseColumnDialogFragment_ViewBinding<T extends ChooseColumnDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseColumnDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.forums_RV = Utils.findRequiredViewAsType(source, R.id.rv_community_forums_list, "field 'forums_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forums_RV = null;

    this.target = null;
  }
}
