/*
 * Connects a CommunityMessageItemViewHolder to its row layout. The constructor looks up nine
 * required views of source by id, type-checks each and stores it in the holder field named in its
 * message string. unbind clears the same fields and then target, after which the binding cannot be
 * used again.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CommunityMessageAdapter$CommunityMessageItemViewHolder_ViewBinding<T extends CommunityMessageAdapter.CommunityMessageItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityMessageAdapter$CommunityMessageItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from source, or a view of the wrong class, makes findRequiredViewAsType throw
    // an error that names the field from the quoted string, so the row layout must contain all
    // nine ids.
    target.creatorAvatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_community_message_owner_avatar, "field 'creatorAvatar_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_message_creator_name, "field 'name_TV'", TextView.class);
    target.tips_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_message_creator_tips, "field 'tips_TV'", TextView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_message_post_time, "field 'createTime_TV'", TextView.class);
    target.otherComment_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_message_post_other_comment, "field 'otherComment_TV'", TextView.class);
    target.originalComment_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_community_message_my_original_comment, "field 'originalComment_TV'", TextView.class);
    target.originalCommentContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_community_message_my_original_comment_container, "field 'originalCommentContainer_LL'", LinearLayout.class);
    target.wholeContent_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_community_message_whole, "field 'wholeContent_LL'", LinearLayout.class);
    target.messageContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_community_message_container, "field 'messageContainer_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the check; a null here means unbind already ran, and the
    // call throws rather than clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creatorAvatar_IV = null;
    target.name_TV = null;
    target.tips_TV = null;
    target.createTime_TV = null;
    target.otherComment_TV = null;
    target.originalComment_TV = null;
    target.originalCommentContainer_LL = null;
    target.wholeContent_LL = null;
    target.messageContainer_LL = null;

    // Clearing target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
