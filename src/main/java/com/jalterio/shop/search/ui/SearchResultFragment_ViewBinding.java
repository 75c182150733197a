/*
 * Connects SearchResultFragment's list and loading layout to their views by id and detaches them
 * again. The constructor fills the fragment's fields from the given root view. unbind nulls those
 * fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.jalterio.shop.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {

  protected T target;

  @UiThread
  public SearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.result_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_search_result_result,
        "field 'result_LRV'", LRecyclerView.class);
    // Both ids must exist in the inflated layout with matching types, or the lookup throws.
    target.loadingLayout_BLL = Utils.findRequiredViewAsType(source,
        R.id.bll_search_result_loading_layout, "field 'loadingLayout_BLL'", BenLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.result_LRV = null;
    target.loadingLayout_BLL = null;

    this.target = null;
  }
}
