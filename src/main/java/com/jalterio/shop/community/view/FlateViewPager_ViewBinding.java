/*
 * Looks up the tab strip and pager of a FlateViewPager by id and stores them in its fields. unbind
 * nulls those fields and drops the target.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class FlateViewPager_ViewBinding<T extends FlateViewPager> implements Unbinder {
  protected T target;

  @UiThread
  public FlateViewPager_ViewBinding(T target, View source) {
    this.target = target;

    target.communityTab_TL = Utils.findRequiredViewAsType(source, R.id.tabs_adapter_community, "field 'communityTab_TL'", TabLayout.class);
    target.fragments_VP = Utils.findRequiredViewAsType(source, R.id.vp_adapter_community, "field 'fragments_VP'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.communityTab_TL = null;
    target.fragments_VP = null;

    this.target = null;
  }
}
