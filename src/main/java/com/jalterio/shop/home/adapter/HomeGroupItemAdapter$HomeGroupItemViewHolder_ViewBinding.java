/*
 * Binds the nine view fields of a group-buy item holder to their views by resource id inside the
 * row view, and clears them again on unbind. The holder's constructor creates it through
 * ButterKnife.bind, and unbind may succeed only once.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class HomeGroupItemAdapter$HomeGroupItemViewHolder_ViewBinding<T extends HomeGroupItemAdapter.HomeGroupItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeGroupItemAdapter$HomeGroupItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row layout
    // or the view is of another type, so the layout and the holder fields must stay in step.
    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_home_bxt_item_img, "field 'image_IV'", ImageView.class);
    target.groupIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_home_bxt_item_t_icon, "field 'groupIcon_IV'", ImageView.class);
    target.tName_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_name, "field 'tName_TV'", TextView.class);
    target.reasonThree_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_three, "field 'reasonThree_TV'", TextView.class);
    target.reasonTwo_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_two, "field 'reasonTwo_TV'", TextView.class);
    target.reasonOne_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_t_description_one, "field 'reasonOne_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_bxt_item_price, "field 'price_TV'", TextView.class);
    target.itemWhole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_home_bxt_item_whole, "field 'itemWhole_RL'", RelativeLayout.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.divider_V = Utils.findRequiredView(source, R.id.v_home_bxt_item_divider, "field 'divider_V'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.groupIcon_IV = null;
    target.tName_TV = null;
    target.reasonThree_TV = null;
    target.reasonTwo_TV = null;
    target.reasonOne_TV = null;
    target.price_TV = null;
    target.itemWhole_RL = null;
    target.divider_V = null;

    // Clearing target marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}
