/*
 * Looks up CommonFlateFragment's LRecyclerView and BenLoadingLayout and stores them in commu_LRV
 * and comm_BL. unbind() sets both back to null and drops the fragment. Any fragment code that
 * still reads commu_LRV afterwards must cope with null.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of CommonFlateFragment by id. Every view is required.
 */
public class CommonFlateFragment_ViewBinding<T extends CommonFlateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommonFlateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commu_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_list, "field 'commu_LRV'", LRecyclerView.class);
    target.comm_BL = Utils.findRequiredViewAsType(source, R.id.bll_community_loading, "field 'comm_BL'", BenLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commu_LRV = null;
    target.comm_BL = null;

    this.target = null;
  }
}
