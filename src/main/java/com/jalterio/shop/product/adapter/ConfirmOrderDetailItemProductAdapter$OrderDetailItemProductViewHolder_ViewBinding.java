/*
 * Fills the five product-row widget fields of an OrderDetailItemProductViewHolder from views in
 * its item view, and nulls them on unbind. Each field is looked up by layout id and cast to its
 * declared type. Clearing the stored target last makes a repeated unbind throw instead of silently
 * passing.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ConfirmOrderDetailItemProductAdapter$OrderDetailItemProductViewHolder_ViewBinding<T extends ConfirmOrderDetailItemProductAdapter.OrderDetailItemProductViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderDetailItemProductAdapter$OrderDetailItemProductViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The id carries a tv_ prefix, yet the view found there must be an ImageView, because the
    // class argument decides the cast.
    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_item_prod_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_item_prod_name, "field 'prodName_TV'", TextView.class);
    target.prodSku_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_item_prod_sku, "field 'prodSku_TV'", TextView.class);
    target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_item_prod_price, "field 'prodPrice_TV'", TextView.class);
    target.prodNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_item_prod_num, "field 'prodNum_TV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared, so this is the only guard against a
    // double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.prodSku_TV = null;
    target.prodPrice_TV = null;
    target.prodNum_TV = null;

    this.target = null;
  }
}
