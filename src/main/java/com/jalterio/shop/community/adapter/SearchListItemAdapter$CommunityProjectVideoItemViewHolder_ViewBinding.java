/*
 * Looks up the four views of a video post row in SearchListItemAdapter, including its
 * HomeVideoView player, and stores them in CommunityProjectVideoItemViewHolder. unbind() nulls
 * them and drops the holder.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.home.views.HomeVideoView;

/**
 * Binds the views of SearchListItemAdapter.CommunityProjectVideoItemViewHolder by id. Every view is required.
 */
public class SearchListItemAdapter$CommunityProjectVideoItemViewHolder_ViewBinding<T extends SearchListItemAdapter.CommunityProjectVideoItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchListItemAdapter$CommunityProjectVideoItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.creatorAvatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_community_project_video_creator_avatar, "field 'creatorAvatar_IV'", ImageView.class);
    target.creatorName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_video_creator_name, "field 'creatorName_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_video_create_time, "field 'createTime_TV'", TextView.class);
    // The view at this id must be a HomeVideoView or a subclass of it. Otherwise the lookup throws
    // IllegalStateException naming videoView_HVV.
    target.videoView_HVV = Utils.findRequiredViewAsType(source, R.id.hvv_adapter_item_community_project_video, "field 'videoView_HVV'", HomeVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creatorAvatar_IV = null;
    target.creatorName_TV = null;
    target.createTime_TV = null;
    // This only drops the holder's reference to the player. No call is made on the player itself.
    target.videoView_HVV = null;

    // Once target is null, any later unbind() throws, so each binding is released only once.
    this.target = null;
  }
}
