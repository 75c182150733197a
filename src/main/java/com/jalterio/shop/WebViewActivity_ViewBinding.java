/*
 * Connects WebViewActivity to its layout. Three views are looked up into the activity's fields,
 * and the title bar's return row is wired to the activity's onClick. unbind nulls the fields,
 * detaches the listener and drops the target, and it may run only once.
 */
package com.jalterio.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.widget.BenRefreshWebView;

/**
 * Binds the title, the refresh web view, its inner WebView and the back row of WebViewActivity.
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewReturn;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.browser_BFWV = Utils.findRequiredViewAsType(source, R.id.bfwv_web_view_browser, "field 'browser_BFWV'", BenRefreshWebView.class);
    target.page_WV = Utils.findRequiredViewAsType(source, R.id.wvGeneral, "field 'page_WV'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    viewReturn = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
    // request finish twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.browser_BFWV = null;
    target.page_WV = null;

    // The anonymous listener captures target, so it is removed here before the target reference is
    // dropped.
    viewReturn.setOnClickListener(null);
    viewReturn = null;

    this.target = null;
  }
}
