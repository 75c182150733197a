/*
 * Connects ProductDetailNewActivity's view fields and click handler to an inflated view tree, and
 * later disconnects them. The constructor looks up each required view by id in source, casts it
 * and assigns it to the target, and wires five views to the target's single onClick(View) method.
 * unbind may run only once after construction; it nulls the target's view fields and clears the
 * five listeners, whose anonymous classes capture the target.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.CustomerScrollView;
import com.jalterio.shop.product.views.CustomerViewPager;
import com.jalterio.shop.product.views.ProductDetailCartView;
import com.jalterio.shop.product.views.ProductFavoriteView;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

/**
 * The type bound lets any subclass of the activity be bound through the fields it inherits.
 */
public class ProductDetailNewActivity_ViewBinding<T extends ProductDetailNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared and makes a second
   * unbind throw.
   */
  protected T target;

  /**
   * Each of these five views gets a click listener in the constructor and is kept only so unbind
   * can detach it; apart from buyView, which is also assigned to buy_TV, the activity has no field
   * for them.
   */
  private View buyView;
  private View returnView;
  private View addToBasketView;
  private View questionView;
  private View shareView;

  /**
   * findRequiredViewAsType throws IllegalStateException with the quoted description when the id is
   * absent or the view has another type, so source must contain every id used here; target is
   * final because the listener classes read it.
   */
  @UiThread
  public ProductDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tl_product_detail_title, "field 'title_TV'", TextView.class);
    target.image_ABV = Utils.findRequiredViewAsType(source, R.id.abv_product_detail_img, "field 'image_ABV'", AutoBannerView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'name_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'price_TV'", TextView.class);
    target.madeIn_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_manufacture_area, "field 'madeIn_TV'", TextView.class);
    target.productInfo_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_more_detail, "field 'productInfo_TV'", TextView.class);
    target.favorite_PFV = Utils.findRequiredViewAsType(source, R.id.pfv_product_detail_favorite, "field 'favorite_PFV'", ProductFavoriteView.class);
    target.cartView_PDCV = Utils.findRequiredViewAsType(source, R.id.pdcv_product_detail_cart_view, "field 'cartView_PDCV'", ProductDetailCartView.class);
    // The buy view is needed both as a field and as a click source, so it is found once, then cast
    // separately, and its raw View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_product_detail_buy, "field 'buy_TV' and method 'onClick'");
    target.buy_TV = Utils.castView(view, R.id.tv_product_detail_buy, "field 'buy_TV'", TextView.class);
    buyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity must tell the buttons apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.mainView_CSV = Utils.findRequiredViewAsType(source, R.id.sv_product_detail_container, "field 'mainView_CSV'", CustomerScrollView.class);
    target.bottomBar_RL = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_activity_bottom, "field 'bottomBar_RL'", RelativeLayout.class);
    target.tabs_TL = Utils.findRequiredViewAsType(source, R.id.tl_product_detail_tabs, "field 'tabs_TL'", TabLayout.class);
    target.contentsVp_VP = Utils.findRequiredViewAsType(source, R.id.vp_product_detail_contents, "field 'contentsVp_VP'", CustomerViewPager.class);
    // Only a listener is bound here; this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_product_detail_title_bar_return, "method 'onClick'");
    returnView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_product_detail_share, "method 'onClick'");
    shareView = view;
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
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old views be collected instead of staying reachable through the
    // activity.
    target.title_TV = null;
    target.image_ABV = null;
    target.name_TV = null;
    target.price_TV = null;
    target.madeIn_TV = null;
    target.productInfo_TV = null;
    target.favorite_PFV = null;
    target.cartView_PDCV = null;
    target.buy_TV = null;
    target.mainView_CSV = null;
    target.bottomBar_RL = null;
    target.tabs_TL = null;
    target.contentsVp_VP = null;

    // Listeners are removed before the references are dropped because each one captures target; a
    // view that outlived the activity would otherwise keep it reachable.
    buyView.setOnClickListener(null);
    buyView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    addToBasketView.setOnClickListener(null);
    addToBasketView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last, so the already-cleared check sees null only after every step above has run.
    this.target = null;
  }
}
