/*
 * Butter Knife binding that fills the WebView, refresh layout and loading dots fields of
 * BenRefreshWebView from the given view. unbind clears them and may be called only once.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import widgets.BenRefreshLayout;
import widgets.DotLoadingAnimView;

public class BenRefreshWebView_ViewBinding<T extends BenRefreshWebView> implements Unbinder {
  protected T target;

  @UiThread
  public BenRefreshWebView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wvGeneral, "field 'webView'", WebView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefresh'", BenRefreshLayout.class);
    target.pbGeneralLoading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'pbGeneralLoading'", DotLoadingAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.swipeRefresh = null;
    target.pbGeneralLoading = null;

    this.target = null;
  }
}
