/*
 * Binds OrderCenterActivity's annotated views and its return-button click. The constructor looks
 * up each required view by id in source and assigns it to the activity's fields, and unbind clears
 * them again. ButterKnife.bind(this) in onCreate creates this binding, so the fields are set
 * before initViews and initFragments use them.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderCenterActivity_ViewBinding<T extends OrderCenterActivity> implements Unbinder {
  protected T target;

  private View returnView;

  @UiThread
  public OrderCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.orderTab_TL = Utils.findRequiredViewAsType(source, R.id.tl_order_center_fragments, "field 'orderTab_TL'", TabLayout.class);
    target.fragments_VP = Utils.findRequiredViewAsType(source, R.id.vp_order_center_fragments, "field 'fragments_VP'", ViewPager.class);
    returnView = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    // DebouncingOnClickListener passes the click on to the activity's onClick and ignores further
    // clicks that come too quickly after it.
    returnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.orderTab_TL = null;
    target.fragments_VP = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to target.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
