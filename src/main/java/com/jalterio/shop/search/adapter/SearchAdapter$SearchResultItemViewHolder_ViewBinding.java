/*
 * Binds the six view fields of a search result row holder to views found by id in the row's root,
 * and clears them on unbind. Each lookup both finds the view and checks its class, so the layout
 * must hold every id with a matching widget type. After unbind the holder's fields and this
 * object's target are null, so unbind can succeed once only.
 */
package com.jalterio.shop.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class SearchAdapter$SearchResultItemViewHolder_ViewBinding<T extends SearchAdapter.SearchResultItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAdapter$SearchResultItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is descriptive text passed to the lookup for its failure message; it
    // does not need to match anything in the layout.
    target.prodImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_search_result_product_image, "field 'prodImage_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_search_result_product_name, "field 'prodName_TV'", TextView.class);
    target.prodSkuString_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_search_result_product_sku, "field 'prodSkuString_TV'", TextView.class);
    target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_search_result_product_price, "field 'prodPrice_TV'", TextView.class);
    target.addToCart_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_search_result_add, "field 'addToCart_RL'", RelativeLayout.class);
    target.whole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_search_result_product_whole, "field 'whole_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the saved target makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImage_IV = null;
    target.prodName_TV = null;
    target.prodSkuString_TV = null;
    target.prodPrice_TV = null;
    target.addToCart_RL = null;
    target.whole_RL = null;

    this.target = null;
  }
}
