/*
 * Connects the five views of a category product row to the matching fields of
 * CategoryProViewHolder: name text, price text, image, add-button container and recommendation
 * text. Each view is looked up by resource id in the row view. A missing id, or a view of a
 * different type, fails as soon as the binding is created, and the quoted field description goes
 * into the error message. unbind nulls all five fields and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.jalterio.shop.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CategoryProductAdapter$CategoryProViewHolder_ViewBinding<T extends CategoryProductAdapter.CategoryProViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryProductAdapter$CategoryProViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.product_name = Utils.findRequiredViewAsType(source, R.id.tv_adapter_Item_product_item_name, "field 'product_name'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_item_price, "field 'product_price'", TextView.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_item_image, "field 'product_image'", ImageView.class);
    // The add control is bound as a LinearLayout container, and the adapter sets its click
    // listener again on every bind.
    target.product_add = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_item_add, "field 'product_add'", LinearLayout.class);
    target.recommendReason_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_item_recommend, "field 'recommendReason_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_name = null;
    target.product_price = null;
    target.product_image = null;
    target.product_add = null;
    target.recommendReason_TV = null;

    this.target = null;
  }
}
