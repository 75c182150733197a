/*
 * Wires the order item row holder to its layout and to its click handler. The constructor fills
 * six view fields on target. For isT_IV and codeChain_IV it first finds the plain View, casts it
 * for the field, keeps the uncast View in a private field and attaches a debouncing listener that
 * forwards the tap to target.clickEvent. unbind must come after construction and only once: it
 * nulls the fields, detaches both listeners through the kept views, then drops target.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderDetailAdapter$OrderDetailItemViewHolder_ViewBinding<T extends OrderDetailAdapter.OrderDetailItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this view after the holder's own isT_IV field has
   * already been nulled.
   */
  private View isTView;

  private View codeChainView;

  @UiThread
  public OrderDetailAdapter$OrderDetailItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.packageIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_order_detail_item_package_icon, "field 'packageIcon_IV'", ImageView.class);
    target.senderAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_sender_address, "field 'senderAddress_TV'", TextView.class);
    target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_order_detail_item_prods, "field 'prods_RV'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_adapter_item_order_detail_item_t, "field 'isT_IV' and method 'clickEvent'");
    target.isT_IV = Utils.castView(view, R.id.iv_adapter_item_order_detail_item_t, "field 'isT_IV'", ImageView.class);
    isTView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable step, so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Both icons share the one clickEvent method, which tells them apart by the tapped view's id.
    view = Utils.findRequiredView(source, R.id.iv_adapter_item_order_detail_item_code_chain, "field 'codeChain_IV' and method 'clickEvent'");
    target.codeChain_IV = Utils.castView(view, R.id.iv_adapter_item_order_detail_item_code_chain, "field 'codeChain_IV'", ImageView.class);
    codeChainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.freight_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_prod_transfer_price, "field 'freight_TV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.packageIcon_IV = null;
    target.senderAddress_TV = null;
    target.prods_RV = null;
    target.isT_IV = null;
    target.codeChain_IV = null;
    target.freight_TV = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture target.
    isTView.setOnClickListener(null);
    isTView = null;
    codeChainView.setOnClickListener(null);
    codeChainView = null;

    this.target = null;
  }
}
