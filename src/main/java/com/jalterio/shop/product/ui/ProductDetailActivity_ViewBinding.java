/*
 * Connects the activity's views and tap targets when its layout is bound, and undoes that on
 * unbind. Four views are only stored in fields, buy_TV is both stored and clickable, and four more
 * are only clickable. Every listener forwards to the same onClick, so the activity tells the taps
 * apart by the clicked view. unbind clears the fields and listeners, then target, and may run
 * once.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.ProductDetailCartView;
import com.jalterio.shop.product.views.ProductFavoriteView;

/**
 * Binds the views and the five click targets of ProductDetailActivity; all clicks go to its
 * onClick.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; without them the listeners, which hold the activity, could not be
   * removed.
   */
  private View shareView;
  private View addToBasketView;
  private View buyView;
  private View questionView;
  private View returnView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.favorite_PFV = Utils.findRequiredViewAsType(source, R.id.pfv_product_detail_favorite, "field 'favorite_PFV'", ProductFavoriteView.class);
    target.cartView_PDCV = Utils.findRequiredViewAsType(source, R.id.pdcv_product_detail_cart_view, "field 'cartView_PDCV'", ProductDetailCartView.class);
    target.fragmentList_VP = Utils.findRequiredViewAsType(source, R.id.vp_product_detail_container, "field 'fragmentList_VP'", ViewPager.class);
    target.prodTabs_TL = Utils.findRequiredViewAsType(source, R.id.tl_product_detail_title_tabs, "field 'prodTabs_TL'", TabLayout.class);
    // One lookup serves both the field and the click, so the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_product_detail_buy, "field 'buy_TV' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it; a different widget at
    // this id throws.
    target.buy_TV = Utils.castView(view, R.id.tv_product_detail_buy, "field 'buy_TV'", TextView.class);
    buyView = view;
    // Debounced: after one click, further clicks are dropped until the re-enable posted to the
    // view runs, so a double tap on buy calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_detail_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_detail_add_to_basket, "method 'onClick'");
    addToBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_detail_question, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_detail_title_bar_return, "method 'onClick'");
    returnView = view;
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
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favorite_PFV = null;
    target.cartView_PDCV = null;
    target.fragmentList_VP = null;
    target.prodTabs_TL = null;
    target.buy_TV = null;

    // Listeners are removed because they capture the activity; the views themselves are only
    // dropped from this binding.
    buyView.setOnClickListener(null);
    buyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addToBasketView.setOnClickListener(null);
    addToBasketView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
