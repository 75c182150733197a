/*
 * Connects a ProductListBannerViewHolder's pager and page indicator fields to views found by id
 * under the item view, and nulls them on unbind. Both lookups are required, so a missing id or a
 * view of another class makes the constructor fail.
 */
package com.jalterio.shop.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

public class ProductCategoryAdapter$ProductListBannerViewHolder_ViewBinding<T extends ProductCategoryAdapter.ProductListBannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCategoryAdapter$ProductListBannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner_ASVP = Utils.findRequiredViewAsType(source, R.id.asvp_home_banner_img, "field 'banner_ASVP'", AutoScrollViewPager.class);
    target.mainBanner_CPI = Utils.findRequiredViewAsType(source, R.id.cpi_home_banner_indicator, "field 'mainBanner_CPI'", RectanglePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_ASVP = null;
    target.mainBanner_CPI = null;

    this.target = null;
  }
}
