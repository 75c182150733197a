/*
 * Binds MySubjectActivity's annotated fields to views found by id in a source view and routes
 * clicks on the return bar to onClick; unbind undoes both. Each lookup throws if the view is
 * missing or has the wrong type, and the description string names the field or method it serves.
 * unbind sets the fields to null, removes the click listener and clears target, so a second call
 * throws.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MySubjectActivity_ViewBinding<T extends MySubjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the activity's fields are set to
   * null.
   */
  private View returnView;

  @UiThread
  public MySubjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This one lookup serves both the field and the click handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'rlSimpleTitleBarReturn' and method 'onClick'");
    target.rlSimpleTitleBarReturn = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'rlSimpleTitleBarReturn'", RelativeLayout.class);
    returnView = view;
    // The debouncing listener ignores clicks repeated in quick succession and passes the clicked
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_IV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_IV'", ImageView.class);
    target.subject_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_mysubject_list, "field 'subject_LRV'", LRecyclerView.class);
    target.subject_BLL = Utils.findRequiredViewAsType(source, R.id.bll_community_mysubject_loading, "field 'subject_BLL'", BenLoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSimpleTitleBarReturn = null;
    target.title_TV = null;
    target.right_IV = null;
    target.subject_LRV = null;
    target.subject_BLL = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
