/*
 * Binds an AutoBannerView's pager and indicator by id into its fields, throwing if either view is
 * missing or has another type. unbind clears both fields and the target, and throws when called
 * again after that.
 */
package com.jalterio.shop.widget.autobanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

public class AutoBannerView_ViewBinding<T extends AutoBannerView> implements Unbinder {
  protected T target;

  /**
   * UiThread marks that this binding must be created on the main thread.
   */
  @UiThread
  public AutoBannerView_ViewBinding(T target, View source) {
    this.target = target;

    target.img_ASVP = Utils.findRequiredViewAsType(source, R.id.asvp_product_detail_img, "field 'img_ASVP'", AutoScrollViewPager.class);
    target.indicator_CPI = Utils.findRequiredViewAsType(source, R.id.rpi_product_detail_img_indicator, "field 'indicator_CPI'", RectanglePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_ASVP = null;
    target.indicator_CPI = null;

    this.target = null;
  }
}
