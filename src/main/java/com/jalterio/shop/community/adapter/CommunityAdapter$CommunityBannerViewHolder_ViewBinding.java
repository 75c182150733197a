/*
 * Binds the banner view holder's auto-scrolling pager and its page indicator from the row view by
 * resource id when constructed, and unbind() clears both fields so the holder stops referencing
 * those views; unbind() may run once per binding.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

public class CommunityAdapter$CommunityBannerViewHolder_ViewBinding<T extends CommunityAdapter.CommunityBannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$CommunityBannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails at construction if the layout lacks this id or the view
    // is not of the requested class, so the layout and field types must stay in step.
    target.banner_ASVP = Utils.findRequiredViewAsType(source, R.id.asvp_community_banner_img, "field 'banner_ASVP'", AutoScrollViewPager.class);
    target.mainBanner_CPI = Utils.findRequiredViewAsType(source, R.id.cpi_community_banner_indicator, "field 'mainBanner_CPI'", RectanglePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_ASVP = null;
    target.mainBanner_CPI = null;

    this.target = null;
  }
}
