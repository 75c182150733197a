/*
 * Looks up the header's image, name, tips and spec views by id, casts each one and assigns it to
 * the AskProductItemView; unbind nulls the four fields and then the target.
 */
package com.jalterio.shop.ask.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class AskProductItemView_ViewBinding<T extends AskProductItemView> implements Unbinder {
  protected T target;

  @UiThread
  public AskProductItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.prodImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_ask_list_product_item_img, "field 'prodImg_IV'", ImageView.class);
    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_ask_list_product_item_product_name, "field 'prodName_TV'", TextView.class);
    target.tips_TV = Utils.findRequiredViewAsType(source, R.id.tv_ask_list_product_item_buyers_tips, "field 'tips_TV'", TextView.class);
    target.prod_Spec = Utils.findRequiredViewAsType(source, R.id.tv_ask_list_product_item_spec, "field 'prod_Spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so a repeat unbind hits this check and throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImg_IV = null;
    target.prodName_TV = null;
    target.tips_TV = null;
    target.prod_Spec = null;

    this.target = null;
  }
}
