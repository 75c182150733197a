/*
 * Connects the six view fields of a FindAdapter.PicViewHolder to views found by resource id in its
 * inflated item layout, and clears those fields again on unbind. The constructor must run on the
 * UI thread. unbind works only once per binding.
 */
package com.jalterio.shop.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class FindAdapter$PicViewHolder_ViewBinding<T extends FindAdapter.PicViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind to mark the binding as cleared.
   */
  protected T target;

  @UiThread
  public FindAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type, so the layout must keep all six ids.
    target.mainImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_find_main_image, "field 'mainImage_IV'", ImageView.class);
    target.readCountContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_find_read_count_container, "field 'readCountContainer_LL'", LinearLayout.class);
    target.comment_num_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_find_comment_container, "field 'comment_num_LL'", LinearLayout.class);
    target.readCount_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_find_read_count_num, "field 'readCount_TV'", TextView.class);
    target.comment_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_find_comment_num, "field 'comment_num_TV'", TextView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_find_title, "field 'title_TV'", TextView.class);
  }

  /**
   * A second call finds target null and throws. Setting the fields to null lets the holder drop
   * its references to the item's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainImage_IV = null;
    target.readCountContainer_LL = null;
    target.comment_num_LL = null;
    target.readCount_TV = null;
    target.comment_num_TV = null;
    target.title_TV = null;

    this.target = null;
  }
}
