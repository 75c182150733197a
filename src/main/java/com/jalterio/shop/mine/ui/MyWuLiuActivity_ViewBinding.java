/*
 * Attaches a MyWuLiuActivity to its layout. Views found by id are written into the activity's
 * fields, and the title-bar return view forwards debounced clicks to the activity's onClick.
 * unbind reverses both steps and can succeed only once for each instance.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyWuLiuActivity_ViewBinding<T extends MyWuLiuActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear the click listener it installed.
   */
  private View view2131624079;

  @UiThread
  public MyWuLiuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'return_IV' and method 'onClick'");
    target.return_IV = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'return_IV'", RelativeLayout.class);
    view2131624079 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click
    // has just fired, so a rapid double tap reaches onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    // The list is looked up under lrv_my_wuliu, which the activity's layout must provide; a
    // missing id throws here.
    target.wuliu_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_wuliu, "field 'wuliu_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.return_IV = null;
    target.title_TV = null;
    target.right_TV = null;
    target.wuliu_LRV = null;
    target.empty_EV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
