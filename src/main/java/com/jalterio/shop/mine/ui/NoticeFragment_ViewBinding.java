/*
 * Wires a NoticeFragment to its inflated view. Nine text and image views are looked up by id and
 * stored in the fragment's fields. Three row containers forward debounced clicks to the fragment's
 * onClick, passing the tapped view, whose id that method switches on. unbind clears the fields,
 * removes the three listeners and then the target, and throws if called again.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable rows so that unbind can remove their listeners; the rows
   * themselves are not stored on the fragment.
   */
  private View view2131624250;

  private View view2131624254;

  private View view2131624258;

  @UiThread
  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wuliu_TV = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_msg, "field 'wuliu_TV'", TextView.class);
    target.notice_TV = Utils.findRequiredViewAsType(source, R.id.tv_notice_msg, "field 'notice_TV'", TextView.class);
    target.active_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_msg, "field 'active_TV'", TextView.class);
    target.wl_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'wl_time_TV'", TextView.class);
    target.notice_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'notice_time_TV'", TextView.class);
    target.active_timen_TV = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'active_timen_TV'", TextView.class);
    target.new_wuliu_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_wuliu, "field 'new_wuliu_IV'", ImageView.class);
    target.new_tz_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_tz, "field 'new_tz_IV'", ImageView.class);
    target.new_active_IV = Utils.findRequiredViewAsType(source, R.id.iv_new_active, "field 'new_active_IV'", ImageView.class);
    // The row containers are found without a cast because only their click events are used.
    view = Utils.findRequiredView(source, R.id.ll_wuliu_msg, "method 'onClick'");
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, passed through so that onClick can tell the three rows apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_msg, "method 'onClick'");
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_msg, "method 'onClick'");
    view2131624258 = view;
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

    target.wuliu_TV = null;
    target.notice_TV = null;
    target.active_TV = null;
    target.wl_time_TV = null;
    target.notice_time_TV = null;
    target.active_timen_TV = null;
    target.new_wuliu_IV = null;
    target.new_tz_IV = null;
    target.new_active_IV = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into a
    // fragment whose views have been cleared.
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;

    // Clearing target last makes any later unbind fail at the null check above.
    this.target = null;
  }
}
