/*
 * Gives RelativeArticleView its articleList_RV by finding the RecyclerView in the source layout;
 * unbind sets the field back to null.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the article grid of RelativeArticleView.
 */
public class RelativeArticleView_ViewBinding<T extends RelativeArticleView> implements Unbinder {
  protected T target;

  @UiThread
  public RelativeArticleView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found there is not a RecyclerView, so the layout
    // must contain one.
    target.articleList_RV = Utils.findRequiredViewAsType(source, R.id.rv_relative_article_list, "field 'articleList_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleList_RV = null;

    this.target = null;
  }
}
