/*
 * Binds the eleven views of the picture-item holder from an inflated row into that holder's
 * fields, and clears them again on unbind. The constructor looks up each view by resource id with
 * Butter Knife's Utils.findRequiredViewAsType, which throws an exception that names the field when
 * the view is missing or has the wrong type. unbind nulls every field and then the stored target,
 * so a second unbind call fails fast with IllegalStateException.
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
import com.jalterio.shop.widget.AutoScaleImageView;

public class HistoryListItemAdapter$CommunityProjectPicItemViewHolder_ViewBinding<T extends HistoryListItemAdapter.CommunityProjectPicItemViewHolder> implements Unbinder {
  /**
   * Holder whose fields are being filled; it becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public HistoryListItemAdapter$CommunityProjectPicItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted third argument is only the description used in the error message if this id is
    // absent or is not a TextView.
    target.picTitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_title, "field 'picTitle_TV'", TextView.class);
    target.images_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_images, "field 'images_LL'", LinearLayout.class);
    // The three image slots are looked up as AutoScaleImageView, so the layout must declare them
    // with that class, not as plain ImageView.
    target.picImage1_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img1, "field 'picImage1_IV'", AutoScaleImageView.class);
    target.picImage2_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img2, "field 'picImage2_IV'", AutoScaleImageView.class);
    target.picImage3_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img3, "field 'picImage3_IV'", AutoScaleImageView.class);
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_home_project_pic_creator_avatar, "field 'avatar_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_creator_name, "field 'name_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_create_time, "field 'createTime_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_whole, "field 'whole_LL'", LinearLayout.class);
    // These two ids are the same ones the text holder's binding looks up, so both row layouts have
    // to contain them.
    target.comment_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'comment_num_TV'", TextView.class);
    target.comment_IV = Utils.findRequiredViewAsType(source, R.id.iv_comunity_comment, "field 'comment_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picTitle_TV = null;
    target.images_LL = null;
    target.picImage1_IV = null;
    target.picImage2_IV = null;
    target.picImage3_IV = null;
    target.avatar_IV = null;
    target.name_TV = null;
    target.createTime_TV = null;
    target.whole_LL = null;
    target.comment_num_TV = null;
    target.comment_IV = null;

    // Cleared only after every field is nulled, so the guard above trips on any later call.
    this.target = null;
  }
}
