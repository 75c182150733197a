/*
 * Connects the six view fields of a CategoryProductItemViewHolder to views found by id under an
 * item layout, and clears them again. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails when the id is absent or the view has another class.
 * unbind nulls those same fields and then drops the target.
 */
package com.jalterio.shop.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ProductCategoryAdapter$CategoryProductItemViewHolder_ViewBinding<T extends ProductCategoryAdapter.CategoryProductItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductCategoryAdapter$CategoryProductItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.prodImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_item_image, "field 'prodImage_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_Item_product_item_name, "field 'prodName_TV'", TextView.class);
    target.recommendReason_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_item_recommend, "field 'recommendReason_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_item_price, "field 'price_TV'", TextView.class);
    // The view under this id must be a RelativeLayout, matching the type of the add_TV field.
    target.add_TV = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_item_add, "field 'add_TV'", RelativeLayout.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_item_whole_content, "field 'whole_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImage_IV = null;
    target.prodName_TV = null;
    target.recommendReason_TV = null;
    target.price_TV = null;
    target.add_TV = null;
    target.whole_LL = null;

    this.target = null;
  }
}
