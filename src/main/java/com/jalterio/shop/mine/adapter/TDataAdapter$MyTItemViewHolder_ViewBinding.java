/*
 * Connects the six views of a TDataAdapter card to its holder and releases them. The constructor
 * looks up each view by id in the inflated card and stores it in the matching holder field. Here
 * the whole card is typed as a CardView. unbind nulls every field and the saved holder, and it may
 * be called only once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * ViewBinding Implementation For TDataAdapter.MyTItemViewHolder
 */
public class TDataAdapter$MyTItemViewHolder_ViewBinding<T extends TDataAdapter.MyTItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TDataAdapter$MyTItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is of a different class. The quoted
    // field name appears in the message.
    target.tImg_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_t_image, "field 'tImg_IV'", ImageView.class);
    target.tName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_t_name, "field 'tName_TV'", TextView.class);
    target.tWeight_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_t_weight, "field 'tWeight_TV'", TextView.class);
    target.tTip_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_t_tip, "field 'tTip_TV'", TextView.class);
    target.tPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_t_price, "field 'tPrice_TV'", TextView.class);
    target.tWhole_TV = Utils.findRequiredViewAsType(source, R.id.cv_adapter_item_t_whole, "field 'tWhole_TV'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tImg_IV = null;
    target.tName_TV = null;
    target.tWeight_TV = null;
    target.tTip_TV = null;
    target.tPrice_TV = null;
    target.tWhole_TV = null;
    // Clearing target drops this binding's reference to the holder.
    this.target = null;
  }
}
