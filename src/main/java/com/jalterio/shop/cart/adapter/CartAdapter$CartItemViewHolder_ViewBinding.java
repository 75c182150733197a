/*
 * Binding class in the ButterKnife style: it fills a cart row holder's view fields from the row
 * layout and later clears them again. The constructor looks up each view id in source and casts it
 * to the declared type; ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind nulls the same ten fields and then drops the holder, so a second unbind
 * throws. The ids and field names must stay in step with CartItemViewHolder's @BindView
 * declarations.
 */
package com.jalterio.shop.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.cart.views.NumManagerView;

public class CartAdapter$CartItemViewHolder_ViewBinding<T extends CartAdapter.CartItemViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public CartAdapter$CartItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is only used in the error message when the lookup or the cast
    // fails.
    target.selected_CB = Utils.findRequiredViewAsType(source, R.id.cb_adapter_item_cart_item_selected, "field 'selected_CB'", CheckBox.class);
    target.img_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_cart_item_img, "field 'img_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_cart_item_name, "field 'name_TV'", TextView.class);
    target.skuName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_cart_item_sku_name, "field 'skuName_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_cart_item_price, "field 'price_TV'", TextView.class);
    target.num_NMV = Utils.findRequiredViewAsType(source, R.id.nmv_adapter_item_cart_item_num, "field 'num_NMV'", NumManagerView.class);
    target.selector_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_cart_item_selector, "field 'selector_RL'", RelativeLayout.class);
    target.content_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_cart_item_content, "field 'content_RL'", RelativeLayout.class);
    target.del_BTN = Utils.findRequiredViewAsType(source, R.id.btn_adapter_item_cart_item_add_delete, "field 'del_BTN'", Button.class);
    target.addToFavorite_BTN = Utils.findRequiredViewAsType(source, R.id.btn_adapter_item_cart_item_add_favorite, "field 'addToFavorite_BTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selected_CB = null;
    target.img_IV = null;
    target.name_TV = null;
    target.skuName_TV = null;
    target.price_TV = null;
    target.num_NMV = null;
    target.selector_RL = null;
    target.content_RL = null;
    target.del_BTN = null;
    target.addToFavorite_BTN = null;

    // Cleared last, so that a repeat call hits the guard above.
    this.target = null;
  }
}
