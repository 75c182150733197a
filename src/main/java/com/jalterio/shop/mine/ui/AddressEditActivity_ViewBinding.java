/*
 * Binds the address edit form's views onto an AddressEditActivity and later releases them. The
 * constructor fills seven target fields from the source layout. Clicks on the save button, the
 * region text and the return area all go to target.onClick through debouncing listeners. Those
 * three clickable views are kept here so unbind can detach them, and unbind clears the fields and
 * works only once.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.SwitchButton;

@SuppressWarnings("unchecked")
public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  private View rightBtnClickView;

  private View pcdClickView;

  private View returnClickView;

  @UiThread
  public AddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    // One lookup provides both the rightBtn_TV field and the view that gets the save click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn_TV' and method 'onClick'");
    target.rightBtn_TV = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'rightBtn_TV'", TextView.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiver_name_ET = Utils.findRequiredViewAsType(source, R.id.et_adapter_item_address_receiver_name, "field 'receiver_name_ET'", EditText.class);
    target.phone_ET = Utils.findRequiredViewAsType(source, R.id.et_adapter_item_address_phone, "field 'phone_ET'", EditText.class);
    // The region text is both a field and a click target; clicking it opens the selector in
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_adapter_item_address_pcd, "field 'pcd_TV' and method 'onClick'");
    target.pcd_TV = Utils.castView(view, R.id.tv_adapter_item_address_pcd, "field 'pcd_TV'", TextView.class);
    pcdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_address_ET = Utils.findRequiredViewAsType(source, R.id.et_adapter_item_address_detail_address, "field 'detail_address_ET'", EditText.class);
    target.isdefault_SB = Utils.findRequiredViewAsType(source, R.id.sb_adapter_item_address_default, "field 'isdefault_SB'", SwitchButton.class);
    // The return area gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnClickView = view;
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
    // A null target means bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.rightBtn_TV = null;
    target.receiver_name_ET = null;
    target.phone_ET = null;
    target.pcd_TV = null;
    target.detail_address_ET = null;
    target.isdefault_SB = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // classes.
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    pcdClickView.setOnClickListener(null);
    pcdClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;

    this.target = null;
  }
}
