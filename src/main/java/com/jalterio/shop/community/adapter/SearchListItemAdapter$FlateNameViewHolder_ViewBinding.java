/*
 * Looks up plate_name_TV and its enclosing LinearLayout for a row of SearchListItemAdapter and
 * stores them in FlateNameViewHolder. unbind() clears both fields and drops the holder.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of SearchListItemAdapter.FlateNameViewHolder by id. Every view is required.
 */
public class SearchListItemAdapter$FlateNameViewHolder_ViewBinding<T extends SearchListItemAdapter.FlateNameViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchListItemAdapter$FlateNameViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If either id is missing from the row layout, construction throws IllegalStateException and
    // names the field in the message.
    target.plate_name_TV = Utils.findRequiredViewAsType(source, R.id.plate_name_TV, "field 'plate_name_TV'", TextView.class);
    target.plate_name_all_LL = Utils.findRequiredViewAsType(source, R.id.ll_plate_name_all, "field 'plate_name_all_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, and a repeat call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plate_name_TV = null;
    target.plate_name_all_LL = null;

    this.target = null;
  }
}
