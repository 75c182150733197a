/*
 * Connects WuliuDetailActivity to its layout. It fills the three view fields and wires the
 * title-bar return layout, which has no field of its own, to the activity's no-argument onClick.
 * The return view is kept only so that unbind can detach its listener before clearing the fields
 * and the target.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class WuliuDetailActivity_ViewBinding<T extends WuliuDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624079;

  @UiThread
  public WuliuDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    target.detail_WV = Utils.findRequiredViewAsType(source, R.id.wv_wuliu_detail, "field 'detail_WV'", WebView.class);
    // This view is looked up only to attach the click; the description names just the method,
    // because no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.right_TV = null;
    target.detail_WV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
