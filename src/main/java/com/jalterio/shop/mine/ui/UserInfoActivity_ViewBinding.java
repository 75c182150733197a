/*
 * Connects UserInfoActivity to its inflated layout. The constructor finds each required view,
 * casts it, and stores it in the matching activity field. For the six clickable views it attaches
 * a listener that forwards to the activity's onClick and keeps the view in a private field. unbind
 * reverses this: it clears the activity fields, detaches the listeners and drops the target, and a
 * second call fails.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener; this one
   * holds the title-bar save button.
   */
  private View view2131624882;

  private View view2131624396;

  private View view2131624880;

  private View view2131624391;

  private View view2131624394;

  private View view2131624397;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_background_title_bar_title, "field 'title_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_background_title_bar_right_btn, "field 'rightBtn_TV' and method 'onClick'");
    target.rightBtn_TV = Utils.castView(view, R.id.tv_background_title_bar_right_btn, "field 'rightBtn_TV'", TextView.class);
    view2131624882 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap on save calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar_IV = Utils.findRequiredViewAsType(source, R.id.iv_user_info_avatar, "field 'avatar_IV'", CircleImageView.class);
    target.nickname_ET = Utils.findRequiredViewAsType(source, R.id.et_user_info_nickname, "field 'nickname_ET'", EditText.class);
    target.sex_TV = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex, "field 'sex_TV'", TextView.class);
    // The birthday text is both bound to a field and clickable, which is why it goes through
    // findRequiredView and then castView rather than a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_user_info_birthday, "field 'birthday_TV' and method 'onClick'");
    target.birthday_TV = Utils.castView(view, R.id.tv_user_info_birthday, "field 'birthday_TV'", TextView.class);
    view2131624396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_background_title_bar_return, "field 'ivBackgroundTitleBarReturn' and method 'onClick'");
    target.ivBackgroundTitleBarReturn = Utils.castView(view, R.id.iv_background_title_bar_return, "field 'ivBackgroundTitleBarReturn'", ImageView.class);
    view2131624880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_picture, "field 'select_pic_RL' and method 'onClick'");
    target.select_pic_RL = Utils.castView(view, R.id.rl_select_picture, "field 'select_pic_RL'", RelativeLayout.class);
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'sex_RL' and method 'onClick'");
    target.sex_RL = Utils.castView(view, R.id.rl_sex, "field 'sex_RL'", RelativeLayout.class);
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hometown label is the last of the six clickable views; each one routes to the same
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_user_info_hometown, "field 'hometown_TV' and method 'onClick'");
    target.hometown_TV = Utils.castView(view, R.id.tv_user_info_hometown, "field 'hometown_TV'", TextView.class);
    view2131624397 = view;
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
    // The second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.rightBtn_TV = null;
    target.avatar_IV = null;
    target.nickname_ET = null;
    target.sex_TV = null;
    target.birthday_TV = null;
    target.ivBackgroundTitleBarReturn = null;
    target.select_pic_RL = null;
    target.sex_RL = null;
    target.hometown_TV = null;

    // Detaching the listeners drops the views' references to this binding and its target, not just
    // the field references.
    view2131624882.setOnClickListener(null);
    view2131624882 = null;
    view2131624396.setOnClickListener(null);
    view2131624396 = null;
    view2131624880.setOnClickListener(null);
    view2131624880 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;

    this.target = null;
  }
}
