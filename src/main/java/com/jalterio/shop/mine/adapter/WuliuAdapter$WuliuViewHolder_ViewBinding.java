/*
 * Connects each view field of a WuliuAdapter row holder to the view with the matching id inside
 * the row, then releases those references later. The constructor fills every field at once. unbind
 * may run only once, because it clears the target and a second call throws.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class WuliuAdapter$WuliuViewHolder_ViewBinding<T extends WuliuAdapter.WuliuViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WuliuAdapter$WuliuViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    
    // Each lookup throws if the id is absent from the row, or if the view has a different type.
    // The quoted field name appears in that error. Both row layouts inflated by WuliuAdapter need
    // all six ids.
    target.wuliu_title_TV = Utils.findRequiredViewAsType(source, R.id.wuliu_status_title_TV, "field 'wuliu_title_TV'", TextView.class);
    target.show_IV = Utils.findRequiredViewAsType(source, R.id.iv_about_show, "field 'show_IV'", ImageView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content_TV'", TextView.class);
    target.fahuodi_TV = Utils.findRequiredViewAsType(source, R.id.tv_fahuodi, "field 'fahuodi_TV'", TextView.class);
    target.all_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_product_item_whole_content, "field 'all_LL'", LinearLayout.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wuliu_title_TV = null;
    target.show_IV = null;
    target.content_TV = null;
    target.fahuodi_TV = null;
    target.all_LL = null;
    target.time_TV = null;

    this.target = null;
  }
}
