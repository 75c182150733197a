/*
 * Connects AskListActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required id in the source view, casts
 * it to the field's type and stores it on the target. The ask button and the return bar each get a
 * debouncing listener that forwards to target.onClick, which tells them apart by view id. Both
 * clickable views are kept so unbind can remove their listeners.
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
import com.jalterio.shop.ask.views.AskProductItemView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AskListActivity_ViewBinding<T extends AskListActivity> implements Unbinder {
  protected T target;

  private View askButtonView;

  private View returnButtonView;

  @UiThread
  public AskListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.product_APIV = Utils.findRequiredViewAsType(source, R.id.apiv_ask_list_product_item, "field 'product_APIV'", AskProductItemView.class);
    target.questionList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_ask_list_questions, "field 'questionList_LRV'", LRecyclerView.class);
    // The ask button is both a field and a click source, so it is looked up once, then cast into
    // the field and wired to the listener.
    view = Utils.findRequiredView(source, R.id.tv_ask_list_ask_button, "field 'ask_TV' and method 'onClick'");
    target.ask_TV = Utils.castView(view, R.id.tv_ask_list_ask_button, "field 'ask_TV'", TextView.class);
    askButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_ET = Utils.findRequiredViewAsType(source, R.id.et_ask_list_question, "field 'question_ET'", EditText.class);
    // The return bar has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnButtonView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.product_APIV = null;
    target.questionList_LRV = null;
    target.ask_TV = null;
    target.question_ET = null;

    askButtonView.setOnClickListener(null);
    askButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;

    this.target = null;
  }
}
