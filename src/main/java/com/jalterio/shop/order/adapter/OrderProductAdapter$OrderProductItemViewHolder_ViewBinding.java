/*
 * Connects the six view fields of an OrderProductAdapter.OrderProductItemViewHolder to the views
 * of one product row, and clears them again. The constructor finds each required id inside source
 * and stores the view in the holder. unbind nulls the same fields and releases the holder, and a
 * second unbind throws.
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

public class OrderProductAdapter$OrderProductItemViewHolder_ViewBinding<T extends OrderProductAdapter.OrderProductItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. If an id is absent from the row layout or belongs to another view type,
   * the lookup throws and names the field in its message.
   */
  @UiThread
  public OrderProductAdapter$OrderProductItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // target is null only after an earlier unbind, so this rejects repeated calls.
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
