/*
 * Wires the member view into a GroupMemberAdapter row holder and releases it again. The
 * constructor finds the view by id in the inflated row and stores it on the holder. unbind clears
 * that field and the saved holder, and it can run only once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.order.views.GroupOrderMemberItemView;

/**
 * ViewBinding Implementation For GroupMemberAdapter.GroupMemberItemViewHolder
 */
public class GroupMemberAdapter$GroupMemberItemViewHolder_ViewBinding<T extends GroupMemberAdapter.GroupMemberItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupMemberAdapter$GroupMemberItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // This throws, naming memberItemView in the message, if the row has no such id or the view is
    // not a GroupOrderMemberItemView.
    target.memberItemView = Utils.findRequiredViewAsType(source, R.id.gomiv_adapter_item_group_order_member_item, "field 'memberItemView'", GroupOrderMemberItemView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.memberItemView = null;
    this.target = null;
  }
}
