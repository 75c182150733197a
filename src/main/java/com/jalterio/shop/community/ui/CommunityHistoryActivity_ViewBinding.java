/*
 * Looks up CommunityHistoryActivity's list, loading layout, title bar views and four tappable
 * views, and stores some of them in the activity's fields. Every tap is sent to the activity's
 * single onClick(View). Each tappable view is also kept in its own private field so unbind() can
 * detach its listener. unbind() first clears the activity's fields, then removes the listeners,
 * then drops the activity. A missing id or a wrong view type makes the constructor throw
 * IllegalStateException naming the field or method.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of CommunityHistoryActivity by id and forwards its
 * clicks. Every view is required.
 */
public class CommunityHistoryActivity_ViewBinding<T extends CommunityHistoryActivity> implements Unbinder {
  protected T target;

  private View viewSimpleTitleBarRightBtn;
  private View viewRefesh;
  private View viewEdit;
  private View viewSimpleTitleBarReturn;

  @UiThread
  public CommunityHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.history_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_history_list, "field 'history_LRV'", LRecyclerView.class);
    // One lookup serves both a field and a click, so the description names both. castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'right_IV' and method 'onClick'");
    target.right_IV = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'right_IV'", ImageView.class);
    viewSimpleTitleBarRightBtn = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.history_BLL = Utils.findRequiredViewAsType(source, R.id.bll_community_history_loading, "field 'history_BLL'", BenLoadingLayout.class);
    // iv_refesh and iv_edit get a listener but no field, so the activity reaches them only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_refesh, "method 'onClick'");
    viewRefesh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    viewSimpleTitleBarReturn = view;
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

    target.history_LRV = null;
    target.right_IV = null;
    target.title_TV = null;
    target.view2 = null;
    target.history_BLL = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    viewSimpleTitleBarRightBtn.setOnClickListener(null);
    viewSimpleTitleBarRightBtn = null;
    viewRefesh.setOnClickListener(null);
    viewRefesh = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSimpleTitleBarReturn.setOnClickListener(null);
    viewSimpleTitleBarReturn = null;

    this.target = null;
  }
}
