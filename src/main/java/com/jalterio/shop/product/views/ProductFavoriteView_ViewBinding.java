/*
 * Sets ProductFavoriteView's favoriteIcon_IV from the inflated source view in the constructor and
 * sets it back to null in unbind. The lookup throws if the id is missing or the view found is not
 * an ImageView.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the favorite icon, whose selected state shows whether the SKU is a favorite.
 */
public class ProductFavoriteView_ViewBinding<T extends ProductFavoriteView> implements Unbinder {
  protected T target;

  @UiThread
  public ProductFavoriteView_ViewBinding(T target, View source) {
    this.target = target;

    target.favoriteIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_favorite_icon, "field 'favoriteIcon_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favoriteIcon_IV = null;

    // Clearing target marks the binding as used up.
    this.target = null;
  }
}
