/*
 * ButterKnife binding for GroupOrderMemberItemView. The constructor finds each annotated id in the
 * source view, casts it to the field's declared type and assigns it to the target; unbind sets
 * those fields back to null. The binding keeps its target until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.jalterio.shop.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupOrderMemberItemView_ViewBinding<T extends GroupOrderMemberItemView> implements Unbinder {
  protected T target;

  @UiThread
  public GroupOrderMemberItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has another view
    // type, so the layout and the field declarations must stay in step.
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_group_order_member_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_group_order_member_name, "field 'name_TV'", TextView.class);
    target.creator_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_group_order_member_creator, "field 'creator_TV'", TextView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_group_order_member_time, "field 'time_TV'", TextView.class);
    target.leaderIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_group_order_member_leader_arrow, "field 'leaderIcon_IV'", ImageView.class);
    target.container_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_group_order_member_container, "field 'container_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.name_TV = null;
    target.creator_TV = null;
    target.time_TV = null;
    target.leaderIcon_IV = null;
    target.container_RL = null;

    // Dropping the reference lets the view be garbage collected and makes any later unbind fail
    // the check above.
    this.target = null;
  }
}
