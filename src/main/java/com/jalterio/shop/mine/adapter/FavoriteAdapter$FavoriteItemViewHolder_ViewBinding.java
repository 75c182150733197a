/*
 * Binds the nine view fields of a favorite-list row holder to views in its inflated row layout,
 * and releases them again. The constructor looks up each view by id under source and casts it to
 * the field's type. unbind nulls every field and then drops the target. Binding must finish before
 * the holder reads its fields, and each binding can be unbound only once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.mine.views.SwipeLayout;

public class FavoriteAdapter$FavoriteItemViewHolder_ViewBinding<T extends FavoriteAdapter.FavoriteItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FavoriteAdapter$FavoriteItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error that ButterKnife raises when source has no view
    // with this id or the view has another type.
    target.fImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_favorite_image, "field 'fImg_IV'", ImageView.class);
    target.fName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_favorite_name, "field 'fName_TV'", TextView.class);
    target.fWeight_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_favorite_weight, "field 'fWeight_TV'", TextView.class);
    target.fPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_favorite_price, "field 'fPrice_TV'", TextView.class);
    target.add_cart_IV = Utils.findRequiredViewAsType(source, R.id.iv__product_add, "field 'add_cart_IV'", ImageView.class);
    target.whole_CV = Utils.findRequiredViewAsType(source, R.id.cv_adapter_item_order_whole, "field 'whole_CV'", CardView.class);
    target.all_RL = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'all_RL'", RelativeLayout.class);
    // The delete area is looked up by the id holder, not by an id built from the field's name.
    target.delete_FL = Utils.findRequiredViewAsType(source, R.id.holder, "field 'delete_FL'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sl_favorite_item, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared by the first call and fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fImg_IV = null;
    target.fName_TV = null;
    target.fWeight_TV = null;
    target.fPrice_TV = null;
    target.add_cart_IV = null;
    target.whole_CV = null;
    target.all_RL = null;
    target.delete_FL = null;
    target.swipeLayout = null;

    // Clearing target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
