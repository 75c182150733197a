/*
 * Binds OrderCommentActivity's annotated fields to the views in its layout and routes two views'
 * clicks to the activity's onClick(View). The constructor looks up every view by id and casts it
 * to the field's type. It keeps the two clickable views so that unbind can clear every field and
 * detach both listeners. A second unbind throws.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.views.AskProductItemView;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
  /**
   * Held until unbind; clearing it marks this binding as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131624079;

  private View view2131624280;

  @UiThread
  public OrderCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    target.comment_produce_item_View = Utils.findRequiredViewAsType(source, R.id.apiv_order_comment_product, "field 'comment_produce_item_View'", AskProductItemView.class);
    target.pic_RV = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'pic_RV'", RecyclerView.class);
    target.comment_anonymous_CB = Utils.findRequiredViewAsType(source, R.id.cb_order_comment_anonymous, "field 'comment_anonymous_CB'", CheckBox.class);
    // This view backs both a field and the click method, so it is looked up once untyped and then
    // cast, rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.tv_order_comment_post_comment, "field 'post_comment_TV' and method 'onClick'");
    target.post_comment_TV = Utils.castView(view, R.id.tv_order_comment_post_comment, "field 'post_comment_TV'", TextView.class);
    view2131624280 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment_anonymous_TV = Utils.findRequiredViewAsType(source, R.id.tv_comment_anonymous, "field 'comment_anonymous_TV'", TextView.class);
    target.comment_content_ET = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'comment_content_ET'", EditText.class);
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
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.right_TV = null;
    target.comment_produce_item_View = null;
    target.pic_RV = null;
    target.comment_anonymous_CB = null;
    target.post_comment_TV = null;
    target.comment_anonymous_TV = null;
    target.comment_content_ET = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity, from
    // views that may outlive it.
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
