/*
 * Wires FlateContentActivity's views in one constructor pass. Each id is looked up in source.
 * Seven views are stored in the activity's fields. Nine views get a debouncing listener, and all
 * nine call the same target.onClick, which must tell them apart by the clicked view. The nine
 * clickable views are also kept here so unbind can take their listeners off. unbind clears the
 * activity fields, detaches every listener and drops the target, so it must run once; a second
 * call throws.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of FlateContentActivity by id and forwards its
 * clicks. Every view is required.
 */
public class FlateContentActivity_ViewBinding<T extends FlateContentActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Each clicked view is held so unbind can remove its listener. The right button and the host
   * view are also stored in activity fields; the other seven are kept only here.
   */
  private View viewSimpleTitleBarReturn;
  private View viewSimpleTitleBarRightBtn;
  private View viewFatie;
  private View viewCommuComment;
  private View viewCommuYinyong;
  private View viewCommuPolice;
  private View viewProductDetailShare;
  private View viewContentNotice;
  private View viewHost;

  @UiThread
  public FlateContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the raw View before castView checks its type and
    // before it is saved in its own field.
    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    // The description string is used only in the exception message that Butter Knife throws when
    // this id is not found in source.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'right_IV' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView, so the layout must provide an
    // ImageView-compatible view under this id.
    target.right_IV = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'right_IV'", ImageView.class);
    viewSimpleTitleBarRightBtn = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host, "field 'host_TV' and method 'onClick'");
    target.host_TV = Utils.castView(view, R.id.tv_host, "field 'host_TV'", TextView.class);
    viewHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four views are bound to fields only and get no listener, so unbind only nulls their
    // fields.
    target.menu_LL = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'menu_LL'", LinearLayout.class);
    target.content_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_content, "field 'content_LRV'", LRecyclerView.class);
    target.content_BLL = Utils.findRequiredViewAsType(source, R.id.bll_content, "field 'content_BLL'", BenLoadingLayout.class);
    target.num_comment_TV = Utils.findRequiredViewAsType(source, R.id.tv_host_comment_num, "field 'num_comment_TV'", TextView.class);
    // Views bound only for their click have no activity field; this binding's field is their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    viewSimpleTitleBarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fatie, "method 'onClick'");
    viewFatie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commu_comment, "method 'onClick'");
    viewCommuComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commu_yinyong, "method 'onClick'");
    viewCommuYinyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commu_police, "method 'onClick'");
    viewCommuPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_detail_share, "method 'onClick'");
    viewProductDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content_notice, "method 'onClick'");
    viewContentNotice = view;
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
    // A repeated unbind fails here with a clear message instead of a NullPointerException on the
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the activity's references are cleared; the views themselves stay in the view tree.
    target.title_TV = null;
    target.right_IV = null;
    target.host_TV = null;
    target.menu_LL = null;
    target.content_LRV = null;
    target.content_BLL = null;
    target.num_comment_TV = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives the activity from keeping it alive.
    viewSimpleTitleBarReturn.setOnClickListener(null);
    viewSimpleTitleBarReturn = null;
    viewSimpleTitleBarRightBtn.setOnClickListener(null);
    viewSimpleTitleBarRightBtn = null;
    viewFatie.setOnClickListener(null);
    viewFatie = null;
    viewCommuComment.setOnClickListener(null);
    viewCommuComment = null;
    viewCommuYinyong.setOnClickListener(null);
    viewCommuYinyong = null;
    viewCommuPolice.setOnClickListener(null);
    viewCommuPolice = null;
    viewProductDetailShare.setOnClickListener(null);
    viewProductDetailShare = null;
    viewContentNotice.setOnClickListener(null);
    viewContentNotice = null;
    viewHost.setOnClickListener(null);
    viewHost = null;

    // Cleared last, because it is the flag the check at the top of unbind reads.
    this.target = null;
  }
}
