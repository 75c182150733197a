/*
 * Looks up the ten views of a text post row in SearchListItemAdapter and stores them in
 * CommunityProjectTextItemViewHolder's fields. unbind() sets each of those fields back to null and
 * then drops the holder, so it can run only once. Each lookup throws IllegalStateException if the
 * id is absent from the row layout or the view is not of the expected class. The message names the
 * field that could not be filled.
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
 * Binds the views of SearchListItemAdapter.CommunityProjectTextItemViewHolder by id. Every view is required.
 */
public class SearchListItemAdapter$CommunityProjectTextItemViewHolder_ViewBinding<T extends SearchListItemAdapter.CommunityProjectTextItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchListItemAdapter$CommunityProjectTextItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so the first id missing from the row layout is the one reported
    // and the lookups after it never run.
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_community_project_text_whole, "field 'whole_LL'", LinearLayout.class);
    target.backtitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_back_title, "field 'backtitle_TV'", TextView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_title, "field 'title_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_content, "field 'content_TV'", TextView.class);
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_community_project_text_creator_avatar, "field 'avatar_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_creator_name, "field 'name_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_project_text_create_time, "field 'createTime_TV'", TextView.class);
    target.content_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_community_item_project_main_image, "field 'content_IV'", ImageView.class);
    target.comment_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'comment_num_TV'", TextView.class);
    // comment_IV must be an ImageView. A view of another class under iv_comunity_comment makes the
    // lookup throw.
    target.comment_IV = Utils.findRequiredViewAsType(source, R.id.iv_comunity_comment, "field 'comment_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // If target is null, unbind() has already run. A repeat call fails here instead of nulling
    // fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whole_LL = null;
    target.backtitle_TV = null;
    target.title_TV = null;
    target.content_TV = null;
    target.avatar_IV = null;
    target.name_TV = null;
    target.createTime_TV = null;
    target.content_IV = null;
    target.comment_num_TV = null;
    target.comment_IV = null;

    // The holder is released last, after all ten of its view fields have been cleared.
    this.target = null;
  }
}
