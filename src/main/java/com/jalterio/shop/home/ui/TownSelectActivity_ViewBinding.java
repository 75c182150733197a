/*
 * Assigns TownSelectActivity's three view fields from a source hierarchy and routes taps on the
 * title bar's return view to target.onClick. unbind nulls those fields, detaches the listener and
 * drops the target. A second unbind call throws IllegalStateException.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;

public class TownSelectActivity_ViewBinding<T extends TownSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return view so that unbind can remove its click listener.
   */
  private View view2131624079;

  @UiThread
  public TownSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the exception
    // message names the field.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.townList_RV = Utils.findRequiredViewAsType(source, R.id.rv_select_town_list, "field 'townList_RV'", RecyclerView.class);
    target.loadingLayout_BLL = Utils.findRequiredViewAsType(source, R.id.bll_town_select_activity_loading_layout, "field 'loadingLayout_BLL'", BenLoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.townList_RV = null;
    target.loadingLayout_BLL = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
