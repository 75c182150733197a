/*
 * Binds the banner holder's auto-scrolling pager and its page indicator to views in the item
 * layout, and clears both on unbind.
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

public class CityArticleAdapter$CityBannerViewHolder_ViewBinding<T extends CityArticleAdapter.CityBannerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CityArticleAdapter$CityBannerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so the holder's
        // initParams can use these fields without null checks.
        target.banner_ASVP = Utils.findRequiredViewAsType(source, R.id.asvp_home_banner_img, "field 'banner_ASVP'",
                AutoScrollViewPager.class);
        target.mainBanner_CPI = Utils.findRequiredViewAsType(source, R.id.cpi_home_banner_indicator,
                "field 'mainBanner_CPI'", RectanglePageIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner_ASVP = null;
        target.mainBanner_CPI = null;

        this.target = null;
    }
}
