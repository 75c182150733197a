/*
 * Binds the notice row's views into a CommunityNoticeAdapter.NoticeViewHolder and releases them
 * again. The constructor looks up each view by id in the row layout and assigns it to the holder's
 * matching field. unbind clears those fields and the stored holder, and it may be called only
 * once.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.mine.views.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityNoticeAdapter$NoticeViewHolder_ViewBinding<T extends CommunityNoticeAdapter.NoticeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityNoticeAdapter$NoticeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error message.
    target.delete_FL = Utils.findRequiredViewAsType(source, R.id.holder, "field 'delete_FL'", FrameLayout.class);
    target.new_IV = Utils.findRequiredViewAsType(source, R.id.iv_is_new_notice, "field 'new_IV'", ImageView.class);
    target.customer_IV = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'customer_IV'", CircleImageView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content_TV'", TextView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.sl_foot_item, "field 'swipelayout'", SwipeLayout.class);
    target.all_warn_LL = Utils.findRequiredViewAsType(source, R.id.ll_warn_all, "field 'all_warn_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delete_FL = null;
    target.new_IV = null;
    target.customer_IV = null;
    target.time_TV = null;
    target.content_TV = null;
    target.swipelayout = null;
    target.all_warn_LL = null;

    this.target = null;
  }
}
