/*
 * Wires AddOnItemListActivity's two views and its title-bar return click. The constructor looks
 * each view up by id in the source view and fails if one is missing. Clicks on the return layout
 * go to target.onClick through a debouncing listener. unbind clears the fields and the listener
 * and may run only once, because a second call throws IllegalStateException.
 */
package com.jalterio.shop.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AddOnItemListActivity_ViewBinding<T extends AddOnItemListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131624079;

  @UiThread
  public AddOnItemListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.productList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_add_on_item_product_list, "field 'productList_LRV'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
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
    target.productList_LRV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
