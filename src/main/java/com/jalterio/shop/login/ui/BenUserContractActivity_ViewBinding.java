/*
 * Connects BenUserContractActivity to its layout: the constructor fills title_TV and content_WV
 * from the source view and routes taps on the return button to onClick, and unbind undoes all of
 * it.
 */
package com.jalterio.shop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class BenUserContractActivity_ViewBinding<T extends BenUserContractActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the return button.
   */
  private View view2131624079;

  @UiThread
  public BenUserContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.content_WV = Utils.findRequiredViewAsType(source, R.id.wv_user_contract_content, "field 'content_WV'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // Debouncing listener, so taps in quick succession produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.content_WV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
