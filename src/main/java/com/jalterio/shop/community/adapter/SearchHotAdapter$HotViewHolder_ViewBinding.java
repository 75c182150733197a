/*
 * Looks up the one hot-word TextView in a row of SearchHotAdapter and stores it in the holder's
 * word_TV field, and unbind() clears it again. If the row layout lacks that id or the view is not
 * a TextView, the constructor throws IllegalStateException and names word_TV in the message.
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
 * Binds the views of SearchHotAdapter.HotViewHolder by id. Every view is required.
 */
public class SearchHotAdapter$HotViewHolder_ViewBinding<T extends SearchHotAdapter.HotViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHotAdapter$HotViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.word_TV = Utils.findRequiredViewAsType(source, R.id.tv_community_search_hot_word, "field 'word_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.word_TV = null;

    // Once target is null, a second unbind() fails at the check above.
    this.target = null;
  }
}
