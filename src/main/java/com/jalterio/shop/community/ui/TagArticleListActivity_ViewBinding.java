/*
 * Copies three views from the inflated layout into the activity's fields and wires the title bar's
 * return area to the activity's onClick(). unbind() undoes both and may run only once, because it
 * clears target and a second call throws.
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

public class TagArticleListActivity_ViewBinding<T extends TagArticleListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was attached to.
   */
  private View returnView;

  @UiThread
  public TagArticleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in the error message.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.commu_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_community_list, "field 'commu_LRV'", LRecyclerView.class);
    target.comm_BL = Utils.findRequiredViewAsType(source, R.id.bll_community_loading, "field 'comm_BL'", BenLoadingLayout.class);

    View returnView = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    this.returnView = returnView;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // quick double tap calls onClick() once.
    returnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.commu_LRV = null;
    target.comm_BL = null;

    this.returnView.setOnClickListener(null);
    this.returnView = null;

    this.target = null;
  }
}
