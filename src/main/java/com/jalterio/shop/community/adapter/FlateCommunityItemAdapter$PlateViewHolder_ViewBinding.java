/*
 * Fills the icon, name and whole-cell layout fields of FlateCommunityItemAdapter.PlateViewHolder
 * from the cell view, which the holder's constructor triggers through ButterKnife.bind, and nulls
 * them on unbind. setData in that holder uses all three, so a cell layout missing any of these ids
 * fails when the holder is created, not when it is bound.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of FlateCommunityItemAdapter.PlateViewHolder by id. Every view is required.
 */
public class FlateCommunityItemAdapter$PlateViewHolder_ViewBinding<T extends FlateCommunityItemAdapter.PlateViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlateCommunityItemAdapter$PlateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon_IV = Utils.findRequiredViewAsType(source, R.id.iv_community_plate_icon, "field 'icon_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_community_plate_name, "field 'name_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_community_plate_whole, "field 'whole_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon_IV = null;
    target.name_TV = null;
    target.whole_LL = null;

    // After this a second unbind throws above.
    this.target = null;
  }
}
