/*
 * Assigns CommentItemView's five bound fields by looking up each id in the source view with
 * findRequiredViewAsType, which fails naming the field if a view is missing or of the wrong type.
 * unbind nulls those fields and the target reference. Calling it a second time throws
 * IllegalStateException because the target is already gone.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CommentItemView_ViewBinding<T extends CommentItemView> implements Unbinder {
  protected T target;

  @UiThread
  public CommentItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_comment_avatar, "field 'avatar_IV'", ImageView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_create_time, "field 'createTime_TV'", TextView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_name, "field 'name_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_content, "field 'content_TV'", TextView.class);
    // images_RV must resolve to a RecyclerView, since CommentItemView sets a layout manager and
    // adapter on it right after binding.
    target.images_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_product_comment_images, "field 'images_RV'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.createTime_TV = null;
    target.name_TV = null;
    target.content_TV = null;
    target.images_RV = null;

    this.target = null;
  }
}
