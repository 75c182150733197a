/*
 * Binds the five view fields of a ProductListAdapter.ProductItemViewHolder to views found by id
 * under the inflated item view, and releases them on unbind. Each lookup is required, so a layout
 * lacking one of these ids, or holding a view of another class under it, makes the constructor
 * throw. The target is kept only so that unbind can null the same fields.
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

public class ProductListAdapter$ProductItemViewHolder_ViewBinding<T extends ProductListAdapter.ProductItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductListAdapter$ProductItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_product_image, "field 'image_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_name, "field 'name_TV'", TextView.class);
    target.recommendReason_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_recommend, "field 'recommendReason_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_product_price, "field 'price_TV'", TextView.class);
    target.add_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_add, "field 'add_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.name_TV = null;
    target.recommendReason_TV = null;
    target.price_TV = null;
    target.add_LL = null;

    this.target = null;
  }
}
