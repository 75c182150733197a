/*
 * Connects WebH5Activity to its layout. The constructor looks up the refresh web view and the
 * inner WebView in source and stores them in the activity's fields. unbind nulls both fields and
 * the kept target.
 */
package com.jalterio.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.widget.BenRefreshWebView;

/**
 * Binds the refresh web view of WebH5Activity and the WebView inside it.
 */
public class WebH5Activity_ViewBinding<T extends WebH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public WebH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.browser_BFWV = Utils.findRequiredViewAsType(source, R.id.bfwv_web_h5_browser, "field 'browser_BFWV'", BenRefreshWebView.class);
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must keep both ids.
    target.page_WV = Utils.findRequiredViewAsType(source, R.id.wvGeneral, "field 'page_WV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.browser_BFWV = null;
    target.page_WV = null;

    this.target = null;
  }
}
