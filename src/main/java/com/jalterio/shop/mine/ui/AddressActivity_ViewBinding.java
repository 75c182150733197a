/*
 * Binds the address list screen's views onto an AddressActivity and later releases them. The
 * constructor finds the title, right button, list and empty view in the source layout and stores
 * them in the target's fields. It also sends clicks on the right button and the return area to
 * target.onClick through debouncing listeners. Those two clickable views are kept in this object
 * so that unbind can detach their listeners. unbind clears everything and can run only once.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  private View rightBtnClickView;

  private View returnClickView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    // One lookup serves both the rightBtn_TV field and its click handler, so the same View is cast
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn_TV' and method 'onClick'");
    target.rightBtn_TV = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn_TV'", TextView.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_address_list, "field 'addressList_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    // The return area has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.rightBtn_TV = null;
    target.addressList_LRV = null;
    target.empty_EV = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer reference the activity.
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;

    this.target = null;
  }
}
