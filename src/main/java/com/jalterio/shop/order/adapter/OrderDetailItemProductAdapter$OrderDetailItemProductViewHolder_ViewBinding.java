/*
 * Binds the product row holder used in each order item's nested list. The constructor looks up six
 * required views (image, name, sku, price, number and refund) and stores them in target's fields.
 * unbind nulls the same six fields and then target. The holder declares no click bindings, so no
 * listeners are attached here; the row and refund clicks are set by the adapter at bind time.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderDetailItemProductAdapter$OrderDetailItemProductViewHolder_ViewBinding<T extends OrderDetailItemProductAdapter.OrderDetailItemProductViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailItemProductAdapter$OrderDetailItemProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_name, "field 'prodName_TV'", TextView.class);
    target.prodSku_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_sku, "field 'prodSku_TV'", TextView.class);
    target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_price, "field 'prodPrice_TV'", TextView.class);
    target.prodNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_num, "field 'prodNum_TV'", TextView.class);
    target.refund_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_refund, "field 'refund_TV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.prodSku_TV = null;
    target.prodPrice_TV = null;
    target.prodNum_TV = null;
    target.refund_TV = null;

    this.target = null;
  }
}
