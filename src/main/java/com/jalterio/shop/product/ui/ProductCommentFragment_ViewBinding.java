/*
 * Looks up the fragment's comment list and empty view by id in the given source view and assigns
 * them to its fields. Both lookups are required, so a missing id fails in the constructor. unbind
 * sets both fields and this binding's target to null, so a second call throws
 * IllegalStateException.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ProductCommentFragment_ViewBinding<T extends ProductCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commentList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_fragment_product_comment_list, "field 'commentList_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentList_LRV = null;
    target.empty_EV = null;

    this.target = null;
  }
}
