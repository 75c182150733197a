/*
 * Binds a MineOrderCenterView to its layout. The constructor finds six required views by id,
 * assigns five to MineOrderItemView fields and one to a RelativeLayout field on the target, and
 * gives each view a debouncing listener that calls target.onClick. The same views are also kept in
 * private fields so that unbind can detach those listeners. unbind clears the target's fields,
 * removes the listeners and drops the target. A second call throws IllegalStateException.
 */
package com.jalterio.shop.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class MineOrderCenterView_ViewBinding<T extends MineOrderCenterView> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Held apart from the target's field so that unbind can still reach the view to remove its
   * listener after that field has been nulled.
   */
  private View moivMineOrderWaitToPayView;

  private View moivMineOrderWaitToPurchaseView;

  private View moivMineOrderWaitToDeliveryView;

  private View moivMineOrderWaitToReceiveView;

  private View moivMineOrderAfterSaleServicesView;

  private View rlMineOrderViewSeeAllView;

  @UiThread
  public MineOrderCenterView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws with this description string in its
    // message. castView throws in the same way when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.moiv_mine_order_wait_to_pay, "field 'waitToPay_MOIV' and method 'onClick'");
    target.waitToPay_MOIV = Utils.castView(view, R.id.moiv_mine_order_wait_to_pay, "field 'waitToPay_MOIV'", MineOrderItemView.class);
    moivMineOrderWaitToPayView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the six views calls the same onClick, so that method must tell them apart
        // by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moiv_mine_order_wait_to_purchase, "field 'waitToBuy_MOIV' and method 'onClick'");
    target.waitToBuy_MOIV = Utils.castView(view, R.id.moiv_mine_order_wait_to_purchase, "field 'waitToBuy_MOIV'", MineOrderItemView.class);
    moivMineOrderWaitToPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moiv_mine_order_wait_to_delivery, "field 'waitToDelivery_MOIV' and method 'onClick'");
    target.waitToDelivery_MOIV = Utils.castView(view, R.id.moiv_mine_order_wait_to_delivery, "field 'waitToDelivery_MOIV'", MineOrderItemView.class);
    moivMineOrderWaitToDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moiv_mine_order_wait_to_receive, "field 'waitToReceive_MOIV' and method 'onClick'");
    target.waitToReceive_MOIV = Utils.castView(view, R.id.moiv_mine_order_wait_to_receive, "field 'waitToReceive_MOIV'", MineOrderItemView.class);
    moivMineOrderWaitToReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moiv_mine_order_after_sale_services, "field 'afterSaleServices_MOIV' and method 'onClick'");
    target.afterSaleServices_MOIV = Utils.castView(view, R.id.moiv_mine_order_after_sale_services, "field 'afterSaleServices_MOIV'", MineOrderItemView.class);
    moivMineOrderAfterSaleServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The see-all row is cast to RelativeLayout, unlike the five order items, so the layout must
    // use that type for this id.
    view = Utils.findRequiredView(source, R.id.rl_mine_order_view_see_all, "field 'all_RL' and method 'onClick'");
    target.all_RL = Utils.castView(view, R.id.rl_mine_order_view_see_all, "field 'all_RL'", RelativeLayout.class);
    rlMineOrderViewSeeAllView = view;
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
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the target's references to the bound views.
    target.waitToPay_MOIV = null;
    target.waitToBuy_MOIV = null;
    target.waitToDelivery_MOIV = null;
    target.waitToReceive_MOIV = null;
    target.afterSaleServices_MOIV = null;
    target.all_RL = null;

    // Each listener captures the target. Detaching it keeps the views from holding the target
    // reachable once unbinding is done.
    moivMineOrderWaitToPayView.setOnClickListener(null);
    moivMineOrderWaitToPayView = null;
    moivMineOrderWaitToPurchaseView.setOnClickListener(null);
    moivMineOrderWaitToPurchaseView = null;
    moivMineOrderWaitToDeliveryView.setOnClickListener(null);
    moivMineOrderWaitToDeliveryView = null;
    moivMineOrderWaitToReceiveView.setOnClickListener(null);
    moivMineOrderWaitToReceiveView = null;
    moivMineOrderAfterSaleServicesView.setOnClickListener(null);
    moivMineOrderAfterSaleServicesView = null;
    rlMineOrderViewSeeAllView.setOnClickListener(null);
    rlMineOrderViewSeeAllView = null;

    // Sets the marker checked at the top of unbind.
    this.target = null;
  }
}
