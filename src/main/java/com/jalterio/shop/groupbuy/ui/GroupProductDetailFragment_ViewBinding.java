/*
 * Connects a GroupProductDetailFragment to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up each view by id, casts it to the field's type and stores it
 * on the target, then routes clicks on the introduce row to target.onClick through a debouncing
 * listener. unbind reverses this by clearing the fields and the listener. It can succeed only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.jalterio.shop.groupbuy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

public class GroupProductDetailFragment_ViewBinding<T extends GroupProductDetailFragment> implements Unbinder {
  protected T target;

  /**
   * This field is kept so that unbind can remove the click listener from the introduce row.
   */
  private View view2131624789;

  @UiThread
  public GroupProductDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, and the quoted text names the field in that error.
    target.prodImags_ABV = Utils.findRequiredViewAsType(source, R.id.abv_group_product_detail_img, "field 'prodImags_ABV'", AutoBannerView.class);
    target.productName_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_product_detail_name, "field 'productName_TV'", TextView.class);
    target.desc_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_product_detail_desc, "field 'desc_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_product_detail_price, "field 'price_TV'", TextView.class);
    target.originalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_product_detail_price_original, "field 'originalPrice_TV'", TextView.class);
    target.storage_TV = Utils.findRequiredViewAsType(source, R.id.tv_group_product_detail_manufacture_storage, "field 'storage_TV'", TextView.class);
    // The view is looked up once and serves both the groupIntroduce_LL field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_group_product_detail_group_introduce, "field 'groupIntroduce_LL' and method 'onClick'");
    target.groupIntroduce_LL = Utils.castView(view, R.id.ll_group_product_detail_group_introduce, "field 'groupIntroduce_LL'", LinearLayout.class);
    view2131624789 = view;
    // The debouncing listener ignores a click that arrives before it re-enables, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodImags_ABV = null;
    target.productName_TV = null;
    target.desc_TV = null;
    target.price_TV = null;
    target.originalPrice_TV = null;
    target.storage_TV = null;
    target.groupIntroduce_LL = null;

    // Removing the listener stops the row from holding a reference to the target after unbinding.
    view2131624789.setOnClickListener(null);
    view2131624789 = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
