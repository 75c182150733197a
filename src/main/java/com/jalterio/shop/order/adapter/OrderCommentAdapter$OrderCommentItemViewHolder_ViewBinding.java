/*
 * Binds the comment row's image and three text views into the holder's fields by resource id,
 * casting each view to its field's type. It nulls them again on unbind, after which a second
 * unbind() throws.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderCommentAdapter$OrderCommentItemViewHolder_ViewBinding<T extends OrderCommentAdapter.OrderCommentItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommentAdapter$OrderCommentItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_order_comment_image, "field 'image_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_comment_name, "field 'name_TV'", TextView.class);
    target.comment_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_comment_comment, "field 'comment_TV'", TextView.class);
    // This id lacks the comment-row prefix the others share, yet the comment row layout must still
    // define it for the lookup to succeed.
    target.comment_spec_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_item_spec, "field 'comment_spec_TV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.name_TV = null;
    target.comment_TV = null;
    target.comment_spec_TV = null;

    this.target = null;
  }
}
