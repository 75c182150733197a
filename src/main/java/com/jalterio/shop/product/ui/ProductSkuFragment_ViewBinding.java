/*
 * Assigns the eight TextViews of ProductSkuFragment from a view tree by id and clears them on
 * unbind. Every id is required: a missing view, or one that is not a TextView, makes the
 * constructor throw IllegalStateException with a message naming the field. No listeners are set,
 * so unbind only nulls fields.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ProductSkuFragment_ViewBinding<T extends ProductSkuFragment> implements Unbinder {
  protected T target;

  /**
   * Must run after the fragment's layout is inflated, since source is searched for all eight ids;
   * ProductSkuFragment does this through ButterKnife.bind in onCreateView.
   */
  @UiThread
  public ProductSkuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.prodName_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_product_name, "field 'prodName_TV'", TextView.class);
    target.brandName_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_brand_name, "field 'brandName_TV'", TextView.class);
    target.packageUnit_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_package_unit, "field 'packageUnit_TV'", TextView.class);
    target.barCode_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_country_bar_code, "field 'barCode_TV'", TextView.class);
    target.manufactureName_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_manufacture_name, "field 'manufactureName_TV'", TextView.class);
    target.productLicense_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_product_license, "field 'productLicense_TV'", TextView.class);
    target.mAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_manufacture_address, "field 'mAddress_TV'", TextView.class);
    target.tel_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_sku_fragment_tel, "field 'tel_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently succeeding, because target is cleared only at the
    // end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the old view tree be collected while the fragment instance
    // itself lives on, for example on the back stack.
    target.prodName_TV = null;
    target.brandName_TV = null;
    target.packageUnit_TV = null;
    target.barCode_TV = null;
    target.manufactureName_TV = null;
    target.productLicense_TV = null;
    target.mAddress_TV = null;
    target.tel_TV = null;

    this.target = null;
  }
}
