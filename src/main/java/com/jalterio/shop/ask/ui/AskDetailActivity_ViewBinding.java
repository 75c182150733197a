/*
 * Connects AskDetailActivity's annotated fields to views found under a given root view, and routes
 * clicks on the post and back buttons to the activity's onClick. unbind undoes all of this and may
 * be called only once.
 */
package com.jalterio.shop.ask.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.views.AskItemView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AskDetailActivity_ViewBinding<T extends AskDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the post button's listener.
   */
  private View view2131624116;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131624079;

  @UiThread
  public AskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id; the quoted text names the
    // field in that error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.question_AIV = Utils.findRequiredViewAsType(source, R.id.aiv_ask_detail_target_question, "field 'question_AIV'", AskItemView.class);
    target.answerList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_ask_detail_answer_list, "field 'answerList_LRV'", LRecyclerView.class);
    target.question_ET = Utils.findRequiredViewAsType(source, R.id.et_ask_detail_question, "field 'question_ET'", EditText.class);
    View view;
    // The post button is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_ask_detail_ask_button, "field 'ask_BT' and method 'onClick'");
    target.ask_BT = Utils.castView(view, R.id.tv_ask_detail_ask_button, "field 'ask_BT'", TextView.class);
    view2131624116 = view;
    // Debounced listener, so a quick second tap is ignored instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.question_AIV = null;
    target.answerList_LRV = null;
    target.question_ET = null;
    target.ask_BT = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the activity.
    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
