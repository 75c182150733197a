/*
 * Binds PayOnlineActivity to its layout. The constructor looks up required views by id and assigns
 * six of them to fields on the target. Each view that gets a click listener is also kept in a
 * private field. The title-bar return view and the two payment rows exist only here, so the
 * activity sees them only as the argument passed to onClick. unbind nulls the six fields, detaches
 * all six listeners and drops the target. Calling it again throws IllegalStateException.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.PayCountDownView;

/**
 * Binds the pay screen's views and routes the six clickable ids to its onClick. The Alipay radio
 * must carry the listener too: initView selects it with performClick.
 */
public class PayOnlineActivity_ViewBinding<T extends PayOnlineActivity> implements Unbinder {
  /**
   * Null after unbind, which unbind uses to detect a repeated call.
   */
  protected T target;

  private View alipayRadioView;

  private View wechatRadioView;

  private View confirmView;

  private View returnView;

  private View alipayItemView;

  private View wechatItemView;

  @UiThread
  public PayOnlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description string in its message if the id is missing from source.
    // castView throws the same way if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_pay_online_alipay_checked, "field 'alipay_RB' and method 'onClick'");
    target.alipay_RB = Utils.castView(view, R.id.rb_pay_online_alipay_checked, "field 'alipay_RB'", RadioButton.class);
    alipayRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_online_weichat_checked, "field 'wechat_RB' and method 'onClick'");
    target.wechat_RB = Utils.castView(view, R.id.rb_pay_online_weichat_checked, "field 'wechat_RB'", RadioButton.class);
    wechatRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. These views get no listener, so no
    // private copy is needed for unbind.
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_price, "field 'price_TV'", TextView.class);
    target.cd_PCDV = Utils.findRequiredViewAsType(source, R.id.pcdv_pay_online_count_down, "field 'cd_PCDV'", PayCountDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_online_confirm, "field 'confirm_TV' and method 'onClick'");
    target.confirm_TV = Utils.castView(view, R.id.tv_pay_online_confirm, "field 'confirm_TV'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and return ids belong to a shared title bar, but they are still found within this
    // same source view.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    // This description names only the method, because the return view has no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the whole row calls the same onClick as tapping its radio button, but passes the row
    // view rather than the radio.
    view = Utils.findRequiredView(source, R.id.rl_pay_online_alipay_item, "method 'onClick'");
    alipayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_online_weichat_item, "method 'onClick'");
    wechatItemView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the six fields assigned in the constructor are cleared. The return view and the two
    // payment rows were never stored on the target.
    target.alipay_RB = null;
    target.wechat_RB = null;
    target.price_TV = null;
    target.cd_PCDV = null;
    target.confirm_TV = null;
    target.title_TV = null;

    // Each listener captures the target, so detaching all six ends the views' hold on the
    // activity.
    alipayRadioView.setOnClickListener(null);
    alipayRadioView = null;
    wechatRadioView.setOnClickListener(null);
    wechatRadioView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    alipayItemView.setOnClickListener(null);
    alipayItemView = null;
    wechatItemView.setOnClickListener(null);
    wechatItemView = null;

    // Sets the marker checked at the top of unbind.
    this.target = null;
  }
}
