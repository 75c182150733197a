/*
 * Connects an AddressItemViewHolder to its row layout. The constructor finds six required child
 * views of source by id, checks each type and assigns it to the holder field named in the message
 * string. unbind sets those fields and target back to null.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class AddressAdapter$AddressItemViewHolder_ViewBinding<T extends AddressAdapter.AddressItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$AddressItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout lacking any of these ids fails when the holder is created.
    target.receiverName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_address_list_receiver_name, "field 'receiverName_TV'", TextView.class);
    target.mobile_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_address_list_mobile, "field 'mobile_TV'", TextView.class);
    target.default_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_address_list_default, "field 'default_TV'", TextView.class);
    target.address_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_address_list_address_all, "field 'address_TV'", TextView.class);
    target.options_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_address_list_options, "field 'options_RL'", RelativeLayout.class);
    target.content_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_address_list_item_coontent, "field 'content_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; after it target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiverName_TV = null;
    target.mobile_TV = null;
    target.default_TV = null;
    target.address_TV = null;
    target.options_RL = null;
    target.content_LL = null;

    this.target = null;
  }
}
