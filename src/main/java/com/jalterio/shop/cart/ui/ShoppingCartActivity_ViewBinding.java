/*
 * Connects a ShoppingCartActivity to the views of its layout and to its onClick handler. The
 * constructor looks up each view in the source view and stores it in the matching field of the
 * target. For the five clickable views (title right button, return layout, pay, add to favorite
 * and delete) it also keeps its own reference and installs a debouncing listener that forwards the
 * click to target.onClick. unbind reverses this by nulling the target fields, detaching the
 * listeners and dropping the target, and a second call throws.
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

/**
 * T lets the binding also serve subclasses of the activity, since every assignment and click goes
 * through the target.
 */
public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131624801;

  private View view2131624803;

  private View view2131624125;

  private View view2131624802;

  private View view2131624079;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the layout lacks this id or
    // the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title'", TextView.class);
    // The view is fetched untyped first because it is used twice: cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn'", TextView.class);
    view2131624125 = view;
    // Every clickable view forwards to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_cart_list, "field 'cartList_LRV'", LRecyclerView.class);
    target.headTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_cart_head_tips, "field 'headTips_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'return_RL' and method 'onClick'");
    target.return_RL = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'return_RL'", RelativeLayout.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_fragment_pay, "field 'pay_TV' and method 'onClick'");
    target.pay_TV = Utils.castView(view, R.id.tv_cart_fragment_pay, "field 'pay_TV'", TextView.class);
    view2131624801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_cart_fragment_total_price, "field 'totalPrice_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_fragment_add_to_favorite, "field 'addToFavorite_TV' and method 'onClick'");
    target.addToFavorite_TV = Utils.castView(view, R.id.tv_cart_fragment_add_to_favorite, "field 'addToFavorite_TV'", TextView.class);
    view2131624802 = view;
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
    view2131624803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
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

    // Removing the listeners drops their references to the target activity.
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624801.setOnClickListener(null);
    view2131624801 = null;
    view2131624802.setOnClickListener(null);
    view2131624802 = null;
    view2131624803.setOnClickListener(null);
    view2131624803 = null;

    // Clearing the target last marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
