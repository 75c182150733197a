/*
 * Binds ProductRelativeArticleFragment's single article list view from a view tree by id and
 * clears it again on unbind; a missing or wrongly typed view makes the constructor throw
 * IllegalStateException.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.RelativeArticleView;

public class ProductRelativeArticleFragment_ViewBinding<T extends ProductRelativeArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductRelativeArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.product_RAV = Utils.findRequiredViewAsType(source, R.id.rav_product_relative_article_list, "field 'product_RAV'", RelativeArticleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null only at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_RAV = null;

    this.target = null;
  }
}
