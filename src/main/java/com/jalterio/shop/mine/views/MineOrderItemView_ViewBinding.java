/*
 * Assigns MineOrderItemView's icon, name, count and badge-container fields from views found by id
 * in source, failing if any is missing or of the wrong type. unbind clears the four fields and the
 * target reference.
 */
package com.jalterio.shop.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class MineOrderItemView_ViewBinding<T extends MineOrderItemView> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.orderIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_mine_order_item_icon, "field 'orderIcon_IV'", ImageView.class);
    target.itemName_TV = Utils.findRequiredViewAsType(source, R.id.tv_mine_order_item_name, "field 'itemName_TV'", TextView.class);
    target.count_TV = Utils.findRequiredViewAsType(source, R.id.tv_order_center_item_count, "field 'count_TV'", TextView.class);
    target.tips_FL = Utils.findRequiredViewAsType(source, R.id.fl_order_center_item_tips, "field 'tips_FL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first sets target to null, so a repeat throws
    // IllegalStateException instead of touching a detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIcon_IV = null;
    target.itemName_TV = null;
    target.count_TV = null;
    target.tips_FL = null;
  }
}
