/*
 * Connects CommunityAdapter.CommunityProjectTextItemViewHolder to its item view. The creator's
 * avatar, name and time, the title, a container, a text body, one image and a second title view
 * are looked up in source into the holder's fields. unbind nulls all eight and the target, and it
 * throws if called again.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of CommunityAdapter.CommunityProjectTextItemViewHolder by id. Every view is required.
 */
public class CommunityAdapter$CommunityProjectTextItemViewHolder_ViewBinding<T extends CommunityAdapter.CommunityProjectTextItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order and stop at the first missing or mistyped view with an exception naming
   * the field, for example "field 'content_IV'". The avatar must be a CircleImageView, while
   * content_IV accepts any ImageView.
   */
  @UiThread
  public CommunityAdapter$CommunityProjectTextItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_community_project_text_creator_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_creator_name, "field 'name_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_create_time, "field 'createTime_TV'", TextView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_title, "field 'title_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_community_project_text_whole, "field 'whole_LL'", LinearLayout.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_content, "field 'content_TV'", TextView.class);
    // This id orders its words differently from its neighbours, and it must match the layout
    // exactly as written.
    target.content_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_community_item_project_main_image, "field 'content_IV'", ImageView.class);
    target.backtitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_back_title, "field 'backtitle_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.name_TV = null;
    target.createTime_TV = null;
    target.title_TV = null;
    target.whole_LL = null;
    target.content_TV = null;
    target.content_IV = null;
    target.backtitle_TV = null;

    // Cleared after the holder's fields, so the binder itself no longer keeps the holder
    // reachable.
    this.target = null;
  }
}
