/*
 * Binds the five view fields of a recommended product row to their views by resource id, and
 * clears them on unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class HomeRecommendProductAdapter$HomeRecommendProductViewHolder_ViewBinding<T extends HomeRecommendProductAdapter.HomeRecommendProductViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecommendProductAdapter$HomeRecommendProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view's type
    // differs from the field's, so the layout and the holder must match.
    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_home_recommend_product_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_recommend_product_name, "field 'prodName_TV'", TextView.class);
    target.prodPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_recommend_product_price, "field 'prodPrice_TV'", TextView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_home_recommend_product_whole, "field 'whole_LL'", LinearLayout.class);
    target.prodSpec_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_home_recommend_product_name_spec, "field 'prodSpec_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so repeating it throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.prodPrice_TV = null;
    target.whole_LL = null;
    target.prodSpec_TV = null;

    this.target = null;
  }
}
