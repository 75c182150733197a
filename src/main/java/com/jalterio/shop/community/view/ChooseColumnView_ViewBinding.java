/*
 * Binds ChooseColumnView's five view fields to views found by id in source and clears them again
 * on unbind.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ChooseColumnView_ViewBinding<T extends ChooseColumnView> implements Unbinder {
  /**
   * Holds the bound view until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ChooseColumnView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.forumName_TV = Utils.findRequiredViewAsType(source, R.id.tv_forum_choose_forum_name, "field 'forumName_TV'", TextView.class);
    target.forumNameContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_forum_choose_forum_name_container, "field 'forumNameContainer_LL'", LinearLayout.class);
    target.noForumContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_forum_choose_forum_no_forum_container, "field 'noForumContainer_LL'", LinearLayout.class);
    target.rightContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_forum_choose_forum_right_container, "field 'rightContainer_LL'", LinearLayout.class);
    target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_forum_choose_whole_container, "field 'whole_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind runs once: it nulls each bound field and the target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forumName_TV = null;
    target.forumNameContainer_LL = null;
    target.noForumContainer_LL = null;
    target.rightContainer_LL = null;
    target.whole_RL = null;

    this.target = null;
  }
}
