/*
 * Connects CommentImageView's ten view fields to the views with matching ids inside a given root,
 * and releases them again. The constructor assigns each field through
 * Utils.findRequiredViewAsType, which fails with an error naming the field when a view is missing
 * or of another type. unbind sets each field to null and drops the target, so the two are used
 * once, in that order.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Generic over T so the same binding accepts any subclass of CommentImageView.
 */
public class CommentImageView_ViewBinding<T extends CommentImageView> implements Unbinder {
  protected T target;

  @UiThread
  public CommentImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.img1_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img1, "field 'img1_IV'", ImageView.class);
    target.img2_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img2, "field 'img2_IV'", ImageView.class);
    target.img3_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img3, "field 'img3_IV'", ImageView.class);
    target.img4_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img4, "field 'img4_IV'", ImageView.class);
    target.line1_LL = Utils.findRequiredViewAsType(source, R.id.ll_product_comment_img_line1, "field 'line1_LL'", LinearLayout.class);
    target.img5_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img5, "field 'img5_IV'", ImageView.class);
    target.img6_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img6, "field 'img6_IV'", ImageView.class);
    target.img7_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img7, "field 'img7_IV'", ImageView.class);
    target.img8_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_comment_img8, "field 'img8_IV'", ImageView.class);
    target.line2_LL = Utils.findRequiredViewAsType(source, R.id.ll_product_comment_img_line2, "field 'line2_LL'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so a double release is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img1_IV = null;
    target.img2_IV = null;
    target.img3_IV = null;
    target.img4_IV = null;
    target.line1_LL = null;
    target.img5_IV = null;
    target.img6_IV = null;
    target.img7_IV = null;
    target.img8_IV = null;
    target.line2_LL = null;

    this.target = null;
  }
}
