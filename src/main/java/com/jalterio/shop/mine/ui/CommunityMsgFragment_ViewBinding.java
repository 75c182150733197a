/*
 * Binds the community message list view onto a CommunityMsgFragment and clears it on unbind. A
 * second unbind throws, because the target is null by then.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

@SuppressWarnings("unchecked")
public class CommunityMsgFragment_ViewBinding<T extends CommunityMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.msgList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_community_message_list, "field 'msgList_LRV'", LRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field drops the fragment's reference to the list view.
    target.msgList_LRV = null;

    this.target = null;
  }
}
