/*
 * Looks up CommunityListActivity's ViewPager, TabLayout, title bar views and four tappable views,
 * stores seven of them in the activity's fields, and sends every tap to the activity's
 * onClick(View). Three of the tappable views are both a field and a click source, while the return
 * area is click-only. Each tappable view is also held privately, so unbind() can remove its
 * listener after clearing the seven fields.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of CommunityListActivity by id and forwards its
 * clicks. Every view is required.
 */
public class CommunityListActivity_ViewBinding<T extends CommunityListActivity> implements Unbinder {
  protected T target;

  private View viewSimpleTitleBarRightBtn;
  private View viewSimpleTitleBarReturn;
  private View viewRefesh;
  private View viewEdit;

  @UiThread
  public CommunityListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method together because one lookup serves both.
    // castView then requires an ImageView and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.tv_simple_title_bar_right_btn, "field 'right_IV' and method 'onClick'");
    target.right_IV = Utils.castView(view, R.id.tv_simple_title_bar_right_btn, "field 'right_IV'", ImageView.class);
    viewSimpleTitleBarRightBtn = view;
    // Taps pass through DebouncingOnClickListener, which suppresses rapid repeats, and then reach
    // onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commu_VP = Utils.findRequiredViewAsType(source, R.id.vp_community_fragments, "field 'commu_VP'", ViewPager.class);
    target.commu_TB = Utils.findRequiredViewAsType(source, R.id.tb_community_fragment, "field 'commu_TB'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refesh, "field 'refesh_IV' and method 'onClick'");
    target.refesh_IV = Utils.castView(view, R.id.iv_refesh, "field 'refesh_IV'", ImageView.class);
    viewRefesh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivEdit is a field as well as a click source here.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'title_TV'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    // The back area has no field, so onClick must recognise it by its id, as with the other three
    // views.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    viewSimpleTitleBarReturn = view;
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

    // Fields are nulled before the listeners are removed. Both steps are needed because the
    // listeners also hold the activity.
    target.right_IV = null;
    target.commu_VP = null;
    target.commu_TB = null;
    target.refesh_IV = null;
    target.ivEdit = null;
    target.title_TV = null;
    target.view2 = null;

    viewSimpleTitleBarRightBtn.setOnClickListener(null);
    viewSimpleTitleBarRightBtn = null;
    viewSimpleTitleBarReturn.setOnClickListener(null);
    viewSimpleTitleBarReturn = null;
    viewRefesh.setOnClickListener(null);
    viewRefesh = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;

    // After this, a second unbind() throws at the null check above.
    this.target = null;
  }
}
