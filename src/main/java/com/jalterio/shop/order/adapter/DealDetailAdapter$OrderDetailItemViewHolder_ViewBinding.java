/*
 * Binds the item row's six views into the holder's fields and wires two of the image views to the
 * holder's clickEvent. Each view is found by its resource id and cast to the field's type. The two
 * clickable views are also kept in private fields so that unbind() can detach their listeners.
 * unbind() nulls the holder's fields, removes both listeners and clears target, so it may run only
 * once.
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

public class DealDetailAdapter$OrderDetailItemViewHolder_ViewBinding<T extends DealDetailAdapter.OrderDetailItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor.
   */
  private View isTView;

  private View codeChainView;

  @UiThread
  public DealDetailAdapter$OrderDetailItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.packageIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_order_detail_item_package_icon, "field 'packageIcon_IV'", ImageView.class);
    target.senderAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_item_sender_address, "field 'senderAddress_TV'", TextView.class);
    target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_order_detail_item_prods, "field 'prods_RV'", RecyclerView.class);
    // The plain lookup is used here because the same view serves both as a field and as a click
    // target; the message names both uses, so a missing id reports each of them.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_adapter_item_order_detail_item_t, "field 'isT_IV' and method 'clickEvent'");
    target.isT_IV = Utils.castView(view, R.id.iv_adapter_item_order_detail_item_t, "field 'isT_IV'", ImageView.class);
    isTView = view;
    // The debounced listener filters rapid repeat clicks and forwards the rest to clickEvent with
    // the clicked view, which tells the two images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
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

    // Listeners are removed through the saved views, since the holder's fields were already nulled
    // above and no longer point at them.
    isTView.setOnClickListener(null);
    isTView = null;
    codeChainView.setOnClickListener(null);
    codeChainView = null;

    this.target = null;
  }
}
