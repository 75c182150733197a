/*
 * Looks up CommunityNoticeActivity's title, notice list and loading layout into its fields. It
 * also wires three click-only views (the back area, iv_community_delete_all and
 * iv_community_mark_all) to the activity's onClick(View). unbind() clears the three fields,
 * removes each listener through the privately held views, and then drops the activity, so it can
 * run only once.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of CommunityNoticeActivity by id and forwards its
 * clicks. Every view is required.
 */
public class CommunityNoticeActivity_ViewBinding<T extends CommunityNoticeActivity> implements Unbinder {
  protected T target;

  private View viewSimpleTitleBarReturn;
  private View viewCommunityDeleteAll;
  private View viewCommunityMarkAll;

  @UiThread
  public CommunityNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    target.notice_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_notice_list, "field 'notice_LRV'", LRecyclerView.class);
    target.notice_BLL = Utils.findRequiredViewAsType(source, R.id.bll_community_notice_loading, "field 'notice_BLL'", BenLoadingLayout.class);
    // None of the three tappable views has a field. The activity sees them only as the argument to
    // onClick and must branch on their ids.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    viewSimpleTitleBarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_community_delete_all, "method 'onClick'");
    viewCommunityDeleteAll = view;
    // Each listener is a DebouncingOnClickListener, so a quick second tap is ignored before it
    // reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_community_mark_all, "method 'onClick'");
    viewCommunityMarkAll = view;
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

    target.title_TV = null;
    target.notice_LRV = null;
    target.notice_BLL = null;

    // The saved views let unbind() detach listeners that would otherwise keep a reference to the
    // activity.
    viewSimpleTitleBarReturn.setOnClickListener(null);
    viewSimpleTitleBarReturn = null;
    viewCommunityDeleteAll.setOnClickListener(null);
    viewCommunityDeleteAll = null;
    viewCommunityMarkAll.setOnClickListener(null);
    viewCommunityMarkAll = null;

    // Nulling target makes a repeated unbind() fail at the check above.
    this.target = null;
  }
}
