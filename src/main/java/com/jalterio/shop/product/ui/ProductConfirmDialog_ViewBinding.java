/*
 * Binds ProductConfirmDialog's annotated view fields from an inflated view and routes confirm and
 * close clicks to its onClick. The constructor finds each required view by id and fails with the
 * quoted field or method name if a view is missing or has the wrong type. It keeps the two clicked
 * views so unbind can detach their listeners, and unbind clears everything and may only run once.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.cart.views.NumManagerView;
import com.jalterio.shop.widget.FlowLayout;

public class ProductConfirmDialog_ViewBinding<T extends ProductConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * The confirm view, kept only so unbind can remove its listener.
   */
  private View view2131624762;

  /**
   * The close view, kept for the same reason.
   */
  private View view2131624755;

  @UiThread
  public ProductConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.productPic_IV = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_buy_dialog_product_pic, "field 'productPic_IV'", ImageView.class);
    target.productSku_FL = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_buy_dialog_product_sku, "field 'productSku_FL'", FlowLayout.class);
    target.productNum_NMV = Utils.findRequiredViewAsType(source, R.id.nmv_product_detail_buy_dialog_product_num, "field 'productNum_NMV'", NumManagerView.class);
    // Looked up once and used for both the confirm_TV field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_product_detail_buy_dialog_product_confirm, "field 'confirm_TV' and method 'onClick'");
    target.confirm_TV = Utils.castView(view, R.id.tv_product_detail_buy_dialog_product_confirm, "field 'confirm_TV'", TextView.class);
    view2131624762 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productName_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_buy_dialog_product_name, "field 'productName_TV'", TextView.class);
    target.productPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_buy_dialog_product_price, "field 'productPrice_TV'", TextView.class);
    target.specifyTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_buy_dialog_product_specify_tips, "field 'specifyTips_TV'", TextView.class);
    // The close control has no field and is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.ll_product_detail_buy_dialog_close, "method 'onClick'");
    view2131624755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPic_IV = null;
    target.productSku_FL = null;
    target.productNum_NMV = null;
    target.confirm_TV = null;
    target.productName_TV = null;
    target.productPrice_TV = null;
    target.specifyTips_TV = null;

    // Detaches the listeners so the views stop referencing the dialog through them.
    view2131624762.setOnClickListener(null);
    view2131624762 = null;
    view2131624755.setOnClickListener(null);
    view2131624755 = null;

    this.target = null;
  }
}
