/*
 * Connects MineUserInfoView to its inflated layout: the constructor finds each required child by
 * id, casts it into the target's fields and attaches click listeners that forward to
 * target.onClick, and unbind reverses all of it. Call unbind once, on the UI thread, when the
 * bindings are no longer needed.
 */
package com.jalterio.shop.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineUserInfoView_ViewBinding<T extends MineUserInfoView> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View view2131625268;

  private View view2131625270;

  private View view2131625273;

  @UiThread
  public MineUserInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_mine_user_info_message, "field 'message_IV' and method 'onClick'");
    target.message_IV = Utils.castView(view, R.id.iv_mine_user_info_message, "field 'message_IV'", ImageView.class);
    view2131625268 = view;
    // The debouncing listener ignores repeat taps that come in before the earlier click is
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_user_info_avatar, "field 'avatar_IV' and method 'onClick'");
    target.avatar_IV = Utils.castView(view, R.id.iv_mine_user_info_avatar, "field 'avatar_IV'", CircleImageView.class);
    view2131625270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_user_info_login_btn, "field 'login_TV' and method 'onClick'");
    target.login_TV = Utils.castView(view, R.id.tv_mine_user_info_login_btn, "field 'login_TV'", TextView.class);
    view2131625273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are only found and cast, with no listener to clear
    // later.
    target.nickname_TV = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_info_nickname, "field 'nickname_TV'", TextView.class);
    target.sex_IV = Utils.findRequiredViewAsType(source, R.id.iv_mine_user_info_sex, "field 'sex_IV'", ImageView.class);
    target.news_IV = Utils.findRequiredViewAsType(source, R.id.iv_mine_user_info_news, "field 'news_IV'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message_IV = null;
    target.avatar_IV = null;
    target.login_TV = null;
    target.nickname_TV = null;
    target.sex_IV = null;
    target.news_IV = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the view can be
    // released.
    view2131625268.setOnClickListener(null);
    view2131625268 = null;
    view2131625270.setOnClickListener(null);
    view2131625270 = null;
    view2131625273.setOnClickListener(null);
    view2131625273 = null;

    this.target = null;
  }
}
