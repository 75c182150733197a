/*
 * Fills ShareItemViewHolder's three view fields by id from the item layout, and sets them back to
 * null on unbind. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.jalterio.shop.share.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ShareItemAdapter$ShareItemViewHolder_ViewBinding<T extends ShareItemAdapter.ShareItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareItemAdapter$ShareItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_share_item_whole, "field 'whole_LL'", LinearLayout.class);
    target.pic_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_share_pic, "field 'pic_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_share_platform_name, "field 'name_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whole_LL = null;
    target.pic_IV = null;
    target.name_TV = null;

    this.target = null;
  }
}
