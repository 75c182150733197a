/*
 * Connects the six view fields of a RefundOrderProductAdapter.OrderProductItemViewHolder to views
 * in the product row layout: the image, name, specification, price, quantity and the row
 * container. unbind nulls every one of them and then the target, after which a further unbind
 * throws IllegalStateException.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundOrderProductAdapter$OrderProductItemViewHolder_ViewBinding<T extends RefundOrderProductAdapter.OrderProductItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundOrderProductAdapter$OrderProductItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when its id is absent from source or the view has
    // another class, so the layout must contain all six ids.
    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_order_prod_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_name, "field 'prodName_TV'", TextView.class);
    target.sku_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_sku, "field 'sku_TV'", TextView.class);
    target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_price, "field 'prodPrice_TV'", TextView.class);
    target.prodNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_prod_num, "field 'prodNum_TV'", TextView.class);
    target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_order_product_whole, "field 'whole_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.sku_TV = null;
    target.prodPrice_TV = null;
    target.prodNum_TV = null;
    target.whole_RL = null;

    this.target = null;
  }
}
