/*
 * Binds a comment-picture holder to its cell: the constructor finds the required ImageView by id
 * and stores it in image_IV, and unbind later clears that field and the held target.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Wires the image of a comment picture cell into the holder field.
 */
public class ProductCommentImageAdapter$CommentImageViewHolder_ViewBinding<T extends ProductCommentImageAdapter.CommentImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCommentImageAdapter$CommentImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_comment_image, "field 'image_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;

    this.target = null;
  }
}
