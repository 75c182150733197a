/*
 * Wires GroupProductDetailActivity in one constructor pass. Each id is looked up in source. The
 * two buy TextViews and the two FrameLayouts go into activity fields, and four views get
 * debouncing listeners that all call target.onClick. The clicked views are also kept here so
 * unbind can take the listeners off. unbind then clears target, after which another call throws.
 */
package com.jalterio.shop.groupbuy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the two buy buttons, the two page frames, and the return and share buttons of
 * GroupProductDetailActivity; all clicks go to its onClick.
 */
public class GroupProductDetailActivity_ViewBinding<T extends GroupProductDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as used up.
   */
  protected T target;

  /**
   * Held only to detach listeners in unbind; the return and share views have no activity field.
   */
  private View groupBuyView;
  private View singleBuyView;
  private View returnView;
  private View shareView;

  @UiThread
  public GroupProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each buy view is found once and used twice: it is cast into its field and given a listener,
    // so a view of the wrong type fails at the cast.
    view = Utils.findRequiredView(source, R.id.tv_group_product_detail_group_buy, "field 'groupBuy_TV' and method 'onClick'");
    target.groupBuy_TV = Utils.castView(view, R.id.tv_group_product_detail_group_buy, "field 'groupBuy_TV'", TextView.class);
    groupBuyView = view;
    // Debouncing drops a click that comes right after another, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_product_detail_single_buy, "field 'singleBuy_TV' and method 'onClick'");
    target.singleBuy_TV = Utils.castView(view, R.id.tv_group_product_detail_single_buy, "field 'singleBuy_TV'", TextView.class);
    singleBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_FL = Utils.findRequiredViewAsType(source, R.id.fl_group_product_detail_top, "field 'top_FL'", FrameLayout.class);
    target.bottom_FL = Utils.findRequiredViewAsType(source, R.id.fl_group_product_detail_bottom, "field 'bottom_FL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_group_product_detail_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_product_detail_share, "method 'onClick'");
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
    // Guards against unbinding twice, which would otherwise fail on the nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupBuy_TV = null;
    target.singleBuy_TV = null;
    target.top_FL = null;
    target.bottom_FL = null;

    // Removing the listeners lets the views release the anonymous listeners, which capture target.
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
    singleBuyView.setOnClickListener(null);
    singleBuyView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
