/*
 * Wires a ProductDetailFragment's view fields to the views with matching ids in an inflated
 * layout, and clears them again. The constructor looks up each id under source, checks the view's
 * type and stores it on the target. unbind nulls the same nine fields and then drops the target,
 * so it can run only once per binding.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.ProductDetailCommentsView;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type. The
    // quoted field name labels that error.
    target.productName_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'productName_TV'", TextView.class);
    target.desc_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_desc, "field 'desc_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'price_TV'", TextView.class);
    target.originalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price_original, "field 'originalPrice_TV'", TextView.class);
    target.mArea_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_manufacture_area, "field 'mArea_TV'", TextView.class);
    target.cNums_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_comments_num, "field 'cNums_TV'", TextView.class);
    target.seeMoreC_LL = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_see_more_comments, "field 'seeMoreC_LL'", LinearLayout.class);
    target.prodImags_ABV = Utils.findRequiredViewAsType(source, R.id.abv_product_detail_img, "field 'prodImags_ABV'", AutoBannerView.class);
    target.comments_PDCV = Utils.findRequiredViewAsType(source, R.id.pdcv_product_detail_comment_list, "field 'comments_PDCV'", ProductDetailCommentsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName_TV = null;
    target.desc_TV = null;
    target.price_TV = null;
    target.originalPrice_TV = null;
    target.mArea_TV = null;
    target.cNums_TV = null;
    target.seeMoreC_LL = null;
    // The banner and comment view are cleared along with the text views, so the fragment's own
    // methods must not touch them after unbind.
    target.prodImags_ABV = null;
    target.comments_PDCV = null;

    this.target = null;
  }
}
