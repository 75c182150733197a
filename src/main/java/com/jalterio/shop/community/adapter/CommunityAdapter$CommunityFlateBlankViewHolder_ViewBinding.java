/*
 * Connects CommunityAdapter.CommunityFlateBlankViewHolder to its item view. The constructor looks
 * up eight LinearLayout rows by id in source and stores them in the holder's fields. unbind sets
 * each back to null and drops the holder, so a second call throws.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of CommunityAdapter.CommunityFlateBlankViewHolder by id. Every view is required.
 */
public class CommunityAdapter$CommunityFlateBlankViewHolder_ViewBinding<T extends CommunityAdapter.CommunityFlateBlankViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the item's root view. findRequiredViewAsType throws if an id is missing from it or
   * the view is not a LinearLayout, so the layout and these ids must change together.
   */
  @UiThread
  public CommunityAdapter$CommunityFlateBlankViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ben_taste_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_taste, "field 'ben_taste_LL'", LinearLayout.class);
    target.ben_friend_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_friend, "field 'ben_friend_LL'", LinearLayout.class);
    target.ben_city_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_city, "field 'ben_city_LL'", LinearLayout.class);
    target.ben_talk_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_talk, "field 'ben_talk_LL'", LinearLayout.class);
    target.ben_video_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_video, "field 'ben_video_LL'", LinearLayout.class);
    target.ben_travel_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_travel, "field 'ben_travel_LL'", LinearLayout.class);
    target.ben_collection_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_collection, "field 'ben_collection_LL'", LinearLayout.class);
    target.ben_all_LL = Utils.findRequiredViewAsType(source, R.id.ll_ben_all, "field 'ben_all_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ben_taste_LL = null;
    target.ben_friend_LL = null;
    target.ben_city_LL = null;
    target.ben_talk_LL = null;
    target.ben_video_LL = null;
    target.ben_travel_LL = null;
    target.ben_collection_LL = null;
    target.ben_all_LL = null;

    // Drops the holder reference so the binder no longer keeps the holder reachable.
    this.target = null;
  }
}
