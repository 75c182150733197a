/*
 * Wires an H5WebViewActivity to its views: five child views are looked up by id into the
 * activity's fields, and two title-bar views get click listeners that forward to the activity's
 * onClick with the tapped view. The two clicked views are kept in fields so unbind can detach
 * their listeners; unbind then drops every reference and may run only once.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class H5WebViewActivity_ViewBinding<T extends H5WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on the return view; the next field does the
   * same for the right button.
   */
  private View view2131624079;

  private View view2131624125;

  @UiThread
  public H5WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView_BFWV = Utils.findRequiredViewAsType(source, R.id.bfwv_h5_web_view_browser, "field 'webView_BFWV'", BenRefreshWebView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    target.container_RL = Utils.findRequiredViewAsType(source, R.id.container, "field 'container_RL'", RelativeLayout.class);
    target.content_NV = Utils.findRequiredViewAsType(source, R.id.nv_community_content, "field 'content_NV'", NavigationView.class);
    target.content_DL = Utils.findRequiredViewAsType(source, R.id.dl_content_all, "field 'content_DL'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; doClick
    // passes the tapped view so onClick can tell the return and right buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "method 'onClick'");
    view2131624125 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView_BFWV = null;
    target.title_TV = null;
    target.container_RL = null;
    target.content_NV = null;
    target.content_DL = null;

    // Listeners are removed before the fields are nulled, because once the fields are null nothing
    // here points at these views any more.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;

    this.target = null;
  }
}
