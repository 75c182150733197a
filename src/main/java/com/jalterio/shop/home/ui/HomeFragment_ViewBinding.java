/*
 * Binds the home screen's LRecyclerView feed, message icon and loading layout to the fragment's
 * fields. It routes taps on the search and message rows to the fragment's onClick. The fields hold
 * views only between construction and unbind; afterwards they are null, and a second unbind
 * throws.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.jalterio.shop.widget.BenLoadingLayout;

/**
 * Binds the feed list, the message icon and the loading layout. The search and message rows send
 * taps to onClick.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View viewRlHomeFragmentSearch;
  private View viewRlHomeFragmentMessage;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.content_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_home_fragment_new_content, "field 'content_LRV'", LRecyclerView.class);
    // The icon and the tappable message row are separate views. The fragment gets a field for the
    // icon, while the row is kept only in this binding, for its listener.
    target.message_IV = Utils.findRequiredViewAsType(source, R.id.iv_home_fragment_message, "field 'message_IV'", ImageView.class);
    target.loadingLayout_BLL = Utils.findRequiredViewAsType(source, R.id.bll_home_loading, "field 'loadingLayout_BLL'", BenLoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home_fragment_search, "method 'onClick'");
    viewRlHomeFragmentSearch = view;
    // Debounced, so a second tap before clicks are re-enabled on the main thread never reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_fragment_message, "method 'onClick'");
    viewRlHomeFragmentMessage = view;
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

    target.content_LRV = null;
    target.message_IV = null;
    target.loadingLayout_BLL = null;

    // Listeners come off before the row references are dropped, because the removal needs the
    // reference.
    viewRlHomeFragmentSearch.setOnClickListener(null);
    viewRlHomeFragmentSearch = null;
    viewRlHomeFragmentMessage.setOnClickListener(null);
    viewRlHomeFragmentMessage = null;

    this.target = null;
  }
}
