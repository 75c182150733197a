/*
 * Fills the five widget fields of a ConfirmOrderPackageItemViewHolder, three images, a nested
 * product list and a logistics label, from views in the item view. unbind nulls them and then the
 * stored target. Calling unbind twice throws.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ConfirmOrderPackageAdapter$ConfirmOrderPackageItemViewHolder_ViewBinding<T extends ConfirmOrderPackageAdapter.ConfirmOrderPackageItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderPackageAdapter$ConfirmOrderPackageItemViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.packageIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_confirm_order_package_item_package_icon, "field 'packageIcon_IV'", ImageView.class);
    target.codeChain_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_confirm_order_package_item_code_chain, "field 'codeChain_IV'", ImageView.class);
    target.isT_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_confirm_order_package_item_is_group, "field 'isT_IV'", ImageView.class);
    // The nested list must be a RecyclerView, because the holder attaches a layout manager and an
    // adapter to it right after binding.
    target.prodsList_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_confirm_order_package_item_prods, "field 'prodsList_RV'", RecyclerView.class);
    target.logisticName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_package_item_logistic_name, "field 'logisticName_TV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Nulling target last turns it into the marker that bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.packageIcon_IV = null;
    target.codeChain_IV = null;
    target.isT_IV = null;
    target.prodsList_RV = null;
    target.logisticName_TV = null;

    this.target = null;
  }
}
