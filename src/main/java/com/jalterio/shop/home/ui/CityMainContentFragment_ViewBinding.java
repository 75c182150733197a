/*
 * Connects a CityMainContentFragment to its views. The constructor finds the tab layout, pager and
 * town button inside the inflated source view and assigns them to the fragment's fields. It also
 * routes town-button clicks to the fragment's onClick through a debouncing listener. unbind
 * reverses all of this.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.home.views.CustomerTabLayoutView;

public class CityMainContentFragment_ViewBinding<T extends CityMainContentFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View townView;

  @UiThread
  public CityMainContentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has another type; the quoted text names the
    // field in that error.
    target.tagTabs_CTLV = Utils.findRequiredViewAsType(source, R.id.ctlv_city_fragment_city_tabs, "field 'tagTabs_CTLV'", CustomerTabLayoutView.class);
    target.tagFragments_VP = Utils.findRequiredViewAsType(source, R.id.vp_city_fragment_article_container, "field 'tagFragments_VP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_city_fragment_town, "field 'town_IB' and method 'onClick'");
    target.town_IB = Utils.castView(view, R.id.ib_city_fragment_town, "field 'town_IB'", ImageButton.class);
    townView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagTabs_CTLV = null;
    target.tagFragments_VP = null;
    target.town_IB = null;

    townView.setOnClickListener(null);
    townView = null;

    this.target = null;
  }
}
