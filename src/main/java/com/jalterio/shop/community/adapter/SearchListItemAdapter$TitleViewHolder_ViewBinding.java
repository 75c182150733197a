/*
 * Looks up the one title TextView of a SearchListItemAdapter row and stores it in TitleViewHolder.
 * unbind() clears it and drops the holder, and a second unbind() throws IllegalStateException.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of SearchListItemAdapter.TitleViewHolder by id. Every view is required.
 */
public class SearchListItemAdapter$TitleViewHolder_ViewBinding<T extends SearchListItemAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchListItemAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming title_TV if title_community_TV is absent or is not a
    // TextView.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.title_community_TV, "field 'title_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;

    this.target = null;
  }
}
