/*
 * Fills the five comment-row widget fields of a ProductCommentItemViewHolder, covering avatar,
 * name, time, text and the photo list, from views in the item view. unbind nulls them and then the
 * stored target. Each lookup checks both presence and type.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ProductCommentAdapter$ProductCommentItemViewHolder_ViewBinding<T extends ProductCommentAdapter.ProductCommentItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCommentAdapter$ProductCommentItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_comment_avatar, "field 'avatar_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_name, "field 'name_TV'", TextView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_create_time, "field 'time_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_comment_content, "field 'content_TV'", TextView.class);
    // The photo list must be a RecyclerView, because the holder sets a grid layout and an adapter
    // on it after binding.
    target.images_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_product_comment_images, "field 'images_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_IV = null;
    target.name_TV = null;
    target.time_TV = null;
    target.content_TV = null;
    target.images_RV = null;

    this.target = null;
  }
}
