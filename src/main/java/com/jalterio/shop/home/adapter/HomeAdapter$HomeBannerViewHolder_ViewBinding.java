/*
 * Wires a HomeAdapter.HomeBannerViewHolder to its banner pager and page indicator, and later
 * releases them. The constructor looks up each id under source and stores the view in the holder's
 * field. unbind nulls both fields and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

public class HomeAdapter$HomeBannerViewHolder_ViewBinding<T extends HomeAdapter.HomeBannerViewHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$HomeBannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup fail rather than leave the field
    // null.
    target.banner_ASVP = Utils.findRequiredViewAsType(source, R.id.asvp_home_banner_img, "field 'banner_ASVP'", AutoScrollViewPager.class);
    target.mainBanner_CPI = Utils.findRequiredViewAsType(source, R.id.cpi_home_banner_indicator, "field 'mainBanner_CPI'", RectanglePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_ASVP = null;
    target.mainBanner_CPI = null;

    this.target = null;
  }
}
