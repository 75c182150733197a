/*
 * Connects CommunityAdapter.CommunityProjectPicItemViewHolder to its item view. The creator's
 * avatar, name and time, the title, two containers and three picture slots are looked up in source
 * and stored in the holder's fields. unbind clears all nine fields and then the held target.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.AutoScaleImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of CommunityAdapter.CommunityProjectPicItemViewHolder by id. Every view is required.
 */
public class CommunityAdapter$CommunityProjectPicItemViewHolder_ViewBinding<T extends CommunityAdapter.CommunityProjectPicItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup checks both presence and type. The avatar must be a CircleImageView and the three
   * pictures must be AutoScaleImageView in the layout, or construction fails at once with an
   * exception naming the field.
   */
  @UiThread
  public CommunityAdapter$CommunityProjectPicItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_home_project_pic_creator_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_creator_name, "field 'name_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_create_time, "field 'createTime_TV'", TextView.class);
    target.picTitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_title, "field 'picTitle_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_whole, "field 'whole_LL'", LinearLayout.class);
    target.images_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_images, "field 'images_LL'", LinearLayout.class);
    target.picImage1_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img1, "field 'picImage1_IV'", AutoScaleImageView.class);
    target.picImage2_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img2, "field 'picImage2_IV'", AutoScaleImageView.class);
    target.picImage3_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img3, "field 'picImage3_IV'", AutoScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.name_TV = null;
    target.createTime_TV = null;
    target.picTitle_TV = null;
    target.whole_LL = null;
    target.images_LL = null;
    target.picImage1_IV = null;
    target.picImage2_IV = null;
    target.picImage3_IV = null;

    // Cleared last, after the holder's fields, so this binder no longer reaches the holder.
    this.target = null;
  }
}
