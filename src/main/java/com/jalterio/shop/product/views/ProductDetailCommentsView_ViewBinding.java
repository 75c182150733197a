/*
 * Fills the three view fields of ProductDetailCommentsView from a source view by id, and clears
 * them again in unbind. One binding instance serves one target, and unbind may be called only
 * once.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ProductDetailCommentsView_ViewBinding<T extends ProductDetailCommentsView> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailCommentsView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.commentsNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_comments_num, "field 'commentsNum_TV'", TextView.class);
    target.seeAllComments_LL = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_see_more_comments, "field 'seeAllComments_LL'", LinearLayout.class);
    target.commentItemView_CIV = Utils.findRequiredViewAsType(source, R.id.CIV_product_detail_comment_item_view, "field 'commentItemView_CIV'", CommentItemView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentsNum_TV = null;
    target.seeAllComments_LL = null;
    target.commentItemView_CIV = null;

    this.target = null;
  }
}
