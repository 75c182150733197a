/*
 * Binds the fragment container, five bottom navigation items and the community post view of the
 * main screen. Taps on all six go to one onClick, which receives the tapped view and must tell
 * them apart by it. Each navigation item is both an activity field and a click source: it is
 * looked up once, checked as a MainNavigationItemView, then kept privately for unbind. unbind
 * nulls the seven activity fields, removes the six listeners and throws if called again.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import com.jalterio.shop.home.views.CommunityView;
import com.jalterio.shop.home.views.MainNavigationItemView;

/**
 * Binds the tab container, the five navigation items and the floating community view. Taps on
 * any of the six go to onClick with the tapped view. The listeners are plain ones, not debouncing:
 * onCreate clicks two items in a row (the city item, then the tab from the intent), and a
 * debouncing listener would drop the second click until the first frame is drawn.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  protected T target;

  /**
   * These references are kept apart from the activity's fields. unbind nulls those fields first
   * and still needs these views afterwards to clear their listeners.
   */
  private View viewMnivCity;
  private View viewMnivFind;
  private View viewMnivCommunity;
  private View viewMnivCategory;
  private View viewMnivMine;
  private View viewCvCommunity;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragmentContainer_FL = Utils.findRequiredViewAsType(source, R.id.fl_main_activity_fragment_container, "field 'fragmentContainer_FL'", FrameLayout.class);
    // findRequiredView throws if the id is missing. castView then throws if the view is not a
    // MainNavigationItemView, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.mniv_city, "field 'city_MNIV' and method 'onClick'");
    target.city_MNIV = Utils.castView(view, R.id.mniv_city, "field 'city_MNIV'", MainNavigationItemView.class);
    viewMnivCity = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mniv_find, "field 'find_MNIV' and method 'onClick'");
    target.find_MNIV = Utils.castView(view, R.id.mniv_find, "field 'find_MNIV'", MainNavigationItemView.class);
    viewMnivFind = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mniv_community, "field 'community_MNIV' and method 'onClick'");
    target.community_MNIV = Utils.castView(view, R.id.mniv_community, "field 'community_MNIV'", MainNavigationItemView.class);
    viewMnivCommunity = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    // The category id fills the activity field taste_MNIV, while the private reference is named
    // viewMnivCategory. When changing this tab, search for both names.
    view = Utils.findRequiredView(source, R.id.mniv_category, "field 'taste_MNIV' and method 'onClick'");
    target.taste_MNIV = Utils.castView(view, R.id.mniv_category, "field 'taste_MNIV'", MainNavigationItemView.class);
    viewMnivCategory = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mniv_mine, "field 'mine_MNIV' and method 'onClick'");
    target.mine_MNIV = Utils.castView(view, R.id.mniv_mine, "field 'mine_MNIV'", MainNavigationItemView.class);
    viewMnivMine = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tappable like the tabs, but typed as a CommunityView rather than a navigation item, so the
    // cast check uses that class.
    view = Utils.findRequiredView(source, R.id.cv_community, "field 'community_CV' and method 'onClick'");
    target.community_CV = Utils.castView(view, R.id.cv_community, "field 'community_CV'", CommunityView.class);
    viewCvCommunity = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in a different order from the one used to bind them. This has no effect,
    // since each one is simply set to null.
    target.fragmentContainer_FL = null;
    target.city_MNIV = null;
    target.find_MNIV = null;
    target.taste_MNIV = null;
    target.mine_MNIV = null;
    target.community_MNIV = null;
    target.community_CV = null;

    // Each listener removal needs its view, so the private references are nulled only afterwards.
    // Once this is done, taps no longer reach the activity.
    viewMnivCity.setOnClickListener(null);
    viewMnivCity = null;
    viewMnivFind.setOnClickListener(null);
    viewMnivFind = null;
    viewMnivCommunity.setOnClickListener(null);
    viewMnivCommunity = null;
    viewMnivCategory.setOnClickListener(null);
    viewMnivCategory = null;
    viewMnivMine.setOnClickListener(null);
    viewMnivMine = null;
    viewCvCommunity.setOnClickListener(null);
    viewCvCommunity = null;

    this.target = null;
  }
}
