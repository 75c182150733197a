/*
 * Finds PostTopicActivity's four annotated views by id in a source view and assigns them to its
 * fields, then routes clicks on the return bar to onClick. Each lookup throws if the view is
 * missing or is not of the named type. unbind sets the fields to null, removes the listener and
 * clears target.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.community.view.ChooseColumnView;
import com.jalterio.shop.community.view.SelectPicAndVoidView;

public class PostTopicActivity_ViewBinding<T extends PostTopicActivity> implements Unbinder {
  protected T target;

  /**
   * The return bar has a listener but no field in the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View returnView;

  @UiThread
  public PostTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.content_ET = Utils.findRequiredViewAsType(source, R.id.et_post_topic_content, "field 'content_ET'", EditText.class);
    target.select_SPVV = Utils.findRequiredViewAsType(source, R.id.spavv_post_topic_record, "field 'select_SPVV'", SelectPicAndVoidView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.chooseColumn_CCV = Utils.findRequiredViewAsType(source, R.id.ccv_community_choose_column, "field 'chooseColumn_CCV'", ChooseColumnView.class);
    View view;
    // The description names only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_ET = null;
    target.select_SPVV = null;
    target.title_TV = null;
    target.chooseColumn_CCV = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
