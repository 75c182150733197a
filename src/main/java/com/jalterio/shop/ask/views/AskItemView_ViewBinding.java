/*
 * Looks up the four views of a question row by id, casts each to its field type and assigns it to
 * the AskItemView; unbind clears those fields and then the target.
 */
package com.jalterio.shop.ask.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class AskItemView_ViewBinding<T extends AskItemView> implements Unbinder {
  protected T target;

  @UiThread
  public AskItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is not found in the
    // source view.
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_item_question_avatar, "field 'avatar_IV'", ImageView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_item_question_content, "field 'content_TV'", TextView.class);
    target.postTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_item_question_post_time, "field 'postTime_TV'", TextView.class);
    target.answerCounts_TV = Utils.findRequiredViewAsType(source, R.id.tv_item_question_answers, "field 'answerCounts_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.content_TV = null;
    target.postTime_TV = null;
    target.answerCounts_TV = null;

    this.target = null;
  }
}
