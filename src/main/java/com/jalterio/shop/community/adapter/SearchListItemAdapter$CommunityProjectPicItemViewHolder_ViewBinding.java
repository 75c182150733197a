/*
 * Wires the picture-post row holder's view fields to the views in its inflated row, and later
 * releases them. The constructor looks up each view by id in the given source view, checks its
 * class and stores it on the holder, so the holder's setData can use the fields as soon as
 * construction ends. unbind reverses this by nulling every field it set and then dropping its own
 * reference to the holder, so it can succeed only once.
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

public class SearchListItemAdapter$CommunityProjectPicItemViewHolder_ViewBinding<T extends SearchListItemAdapter.CommunityProjectPicItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchListItemAdapter$CommunityProjectPicItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view
    // there has another class, so the row layout must contain all eleven ids below.
    target.picTitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_title, "field 'picTitle_TV'", TextView.class);
    target.images_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_images, "field 'images_LL'", LinearLayout.class);
    target.picImage1_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img1, "field 'picImage1_IV'", AutoScaleImageView.class);
    target.picImage2_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img2, "field 'picImage2_IV'", AutoScaleImageView.class);
    target.picImage3_IV = Utils.findRequiredViewAsType(source, R.id.asiv_adapter_item_home_project_pic_img3, "field 'picImage3_IV'", AutoScaleImageView.class);
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_home_project_pic_creator_avatar, "field 'avatar_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_creator_name, "field 'name_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_project_pic_create_time, "field 'createTime_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_project_pic_whole, "field 'whole_LL'", LinearLayout.class);
    target.comment_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'comment_num_TV'", TextView.class);
    target.comment_IV = Utils.findRequiredViewAsType(source, R.id.iv_comunity_comment, "field 'comment_IV'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws instead of passing
    // silently.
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

    // Clearing the target last is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
