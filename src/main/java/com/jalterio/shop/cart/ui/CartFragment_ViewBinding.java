/*
 * Connects CartFragment's annotated fields to views in the inflated layout and routes clicks on
 * the four action views to CartFragment.onClick. The constructor looks up each view by id and
 * casts it to its field type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind nulls every bound field on the target, removes the listeners and drops the
 * target. A second call therefore throws IllegalStateException.
 */
package com.jalterio.shop.cart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  private View rightBtnView;

  private View payView;

  private View addToFavoriteView;

  private View deleteView;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title'", TextView.class);
    View view;
    // rightBtn is both a bound field and a click target, so it is fetched as a plain View, then
    // cast, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_cart_list, "field 'cartList_LRV'", LRecyclerView.class);
    target.headTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_cart_head_tips, "field 'headTips_TV'", TextView.class);
    target.return_RL = Utils.findRequiredViewAsType(source, R.id.rl_simple_title_bar_return, "field 'return_RL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_fragment_pay, "field 'pay_TV' and method 'onClick'");
    target.pay_TV = Utils.castView(view, R.id.tv_cart_fragment_pay, "field 'pay_TV'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_cart_fragment_total_price, "field 'totalPrice_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_fragment_add_to_favorite, "field 'addToFavorite_TV' and method 'onClick'");
    target.addToFavorite_TV = Utils.castView(view, R.id.tv_cart_fragment_add_to_favorite, "field 'addToFavorite_TV'", TextView.class);
    addToFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_cart_fragment_price_container, "field 'priceContainer_LL'", LinearLayout.class);
    target.loadingLayout_BLL = Utils.findRequiredViewAsType(source, R.id.bll_cart_fragment_loading, "field 'loadingLayout_BLL'", BenLoadingLayout.class);
    target.bottomBar_RL = Utils.findRequiredViewAsType(source, R.id.rl_cart_fragment_bottom_bar, "field 'bottomBar_RL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_fragment_delete, "field 'delete_TV' and method 'onClick'");
    target.delete_TV = Utils.castView(view, R.id.tv_cart_fragment_delete, "field 'delete_TV'", TextView.class);
    deleteView = view;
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
    // Fields are nulled first, then listeners are removed from the retained views, and last the
    // target is cleared so that any later call hits the guard.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rightBtn = null;
    target.cartList_LRV = null;
    target.headTips_TV = null;
    target.return_RL = null;
    target.pay_TV = null;
    target.totalPrice_TV = null;
    target.addToFavorite_TV = null;
    target.priceContainer_LL = null;
    target.loadingLayout_BLL = null;
    target.bottomBar_RL = null;
    target.delete_TV = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    payView.setOnClickListener(null);
    payView = null;
    addToFavoriteView.setOnClickListener(null);
    addToFavoriteView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
