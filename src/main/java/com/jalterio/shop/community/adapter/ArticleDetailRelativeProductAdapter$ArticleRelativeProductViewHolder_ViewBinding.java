/*
 * Binds the five views of a related-product row to the holder's fields by id and clears them again
 * on unbind(). The constructor fails with an error naming the field when a required view is
 * missing or has another type. unbind() may run only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ArticleDetailRelativeProductAdapter$ArticleRelativeProductViewHolder_ViewBinding<T extends ArticleDetailRelativeProductAdapter.ArticleRelativeProductViewHolder> implements Unbinder {
  /**
   * Held only until unbind(), after which the holder is no longer referenced from here.
   */
  protected T target;

  @UiThread
  public ArticleDetailRelativeProductAdapter$ArticleRelativeProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_article_relative_product_item_image, "field 'image_IV'", ImageView.class);
    target.productName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_relative_product_item_name, "field 'productName_TV'", TextView.class);
    target.sku_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_relative_product_item_specification, "field 'sku_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_relative_product_item_price, "field 'price_TV'", TextView.class);
    target.buy_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_article_relative_product_item_buy, "field 'buy_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind() marks the binding as released, and this check detects
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.productName_TV = null;
    target.sku_TV = null;
    target.price_TV = null;
    target.buy_TV = null;

    this.target = null;
  }
}
