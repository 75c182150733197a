/*
 * Connects the five views of a MyQuestionAdapter row to its holder and releases them. The
 * constructor looks up each view by id in the inflated row and assigns it to the matching holder
 * field. unbind nulls every field and the saved holder, and it may be called only once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * ViewBinding Implementation For MyQuestionAdapter.MyQuestionItemViewHolder
 */
public class MyQuestionAdapter$MyQuestionItemViewHolder_ViewBinding<T extends MyQuestionAdapter.MyQuestionItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionAdapter$MyQuestionItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view is of another class. Its
    // message uses the quoted field name.
    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_question_prod_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_question_prod_name, "field 'prodName_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_question_content, "field 'content_TV'", TextView.class);
    target.tips_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_question_tips, "field 'tips_TV'", TextView.class);
    target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_question_whole, "field 'whole_RL'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.content_TV = null;
    target.tips_TV = null;
    target.whole_RL = null;
    // Clearing target drops this binding's reference to the holder and marks the binding as used.
    this.target = null;
  }
}
