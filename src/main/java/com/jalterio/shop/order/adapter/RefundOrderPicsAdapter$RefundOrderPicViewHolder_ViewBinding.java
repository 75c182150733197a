/*
 * Connects the image and container fields of a RefundOrderPicsAdapter.RefundOrderPicViewHolder to
 * views in its layout. unbind nulls both fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundOrderPicsAdapter$RefundOrderPicViewHolder_ViewBinding<T extends RefundOrderPicsAdapter.RefundOrderPicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundOrderPicsAdapter$RefundOrderPicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class.
    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_refund_order_detail_image, "field 'image_IV'", ImageView.class);
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_pic_item_whole, "field 'whole_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.whole_LL = null;

    this.target = null;
  }
}
