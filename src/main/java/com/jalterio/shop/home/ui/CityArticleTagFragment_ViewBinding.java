/*
 * Binds the fragment's list and loading-layout views by id after inflation and clears them on
 * unbind. The constructor fails through Utils.findRequiredViewAsType if either view is missing or
 * of another type.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CityArticleTagFragment_ViewBinding<T extends CityArticleTagFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CityArticleTagFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_city_fragment_main_list, "field 'mainList_LRV'", LRecyclerView.class);
    target.loadingLayout_BLL = Utils.findRequiredViewAsType(source, R.id.bll_city_fragment_loading_layout, "field 'loadingLayout_BLL'", BenLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainList_LRV = null;
    target.loadingLayout_BLL = null;

    this.target = null;
  }
}
