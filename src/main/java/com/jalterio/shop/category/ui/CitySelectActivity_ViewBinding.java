/*
 * Binds the views of the city selection screen to fields of a CitySelectActivity and routes clicks
 * on seven of them to the activity's single onClick method. The constructor looks up each view in
 * the given root view and stores it on the target. For each clickable view it also keeps the view
 * in a private field, so unbind can later detach the listener. unbind clears every target field
 * and listener, and it may run only once per binding, since a second call throws.
 */
package com.jalterio.shop.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.FlowLayout;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the confirm view so unbind can remove its click listener; each of the six fields below
   * does the same for one other clickable view.
   */
  private View view2131624134;

  private View view2131624135;

  private View view2131624136;

  private View view2131624137;

  private View view2131624140;

  private View view2131624144;

  private View view2131624079;

  /**
   * Must run on the UI thread with source as an inflated root that contains every id below.
   * findRequiredView and findRequiredViewAsType throw if an id is missing, and castView throws if
   * the view is not the expected class, so a layout change without matching ids fails here rather
   * than later.
   */
  @UiThread
  public CitySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it shows up in the exception
    // message if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_confirm_city, "field 'confirm_area_TV' and method 'onClick'");
    target.confirm_area_TV = Utils.castView(view, R.id.tv_confirm_city, "field 'confirm_area_TV'", TextView.class);
    view2131624134 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call onClick twice. Every clickable view passes itself to
    // the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'province_TV' and method 'onClick'");
    target.province_TV = Utils.castView(view, R.id.tv_province, "field 'province_TV'", TextView.class);
    view2131624135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'city_TV' and method 'onClick'");
    target.city_TV = Utils.castView(view, R.id.tv_city, "field 'city_TV'", TextView.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distinct, "field 'distinct_TV' and method 'onClick'");
    target.distinct_TV = Utils.castView(view, R.id.tv_distinct, "field 'distinct_TV'", TextView.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // town_TV and select_area_LRV get no listener, so they are bound but not kept for unbind.
    target.town_TV = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'town_TV'", TextView.class);
    target.select_area_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_select_area, "field 'select_area_LRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'expand_TV' and method 'onClick'");
    target.expand_TV = Utils.castView(view, R.id.tv_expand, "field 'expand_TV'", TextView.class);
    view2131624140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_area_delete, "field 'delete_area_IV' and method 'onClick'");
    target.delete_area_IV = Utils.castView(view, R.id.iv_select_area_delete, "field 'delete_area_IV'", ImageView.class);
    view2131624144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.history_FL = Utils.findRequiredViewAsType(source, R.id.fl_city_select_history, "field 'history_FL'", FlowLayout.class);
    target.select_title_TV = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'select_title_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'return_RL' and method 'onClick'");
    target.return_RL = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'return_RL'", RelativeLayout.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    target.historyContainer_RL = Utils.findRequiredViewAsType(source, R.id.rl_city_select_history_container, "field 'historyContainer_RL'", RelativeLayout.class);
  }

  /**
   * Nulls the target's view fields so the activity no longer holds the views, then detaches and
   * drops each kept click listener. The check on target makes a second call fail instead of
   * running on cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_area_TV = null;
    target.province_TV = null;
    target.city_TV = null;
    target.distinct_TV = null;
    target.town_TV = null;
    target.select_area_LRV = null;
    target.expand_TV = null;
    target.delete_area_IV = null;
    target.history_FL = null;
    target.select_title_TV = null;
    target.return_RL = null;
    target.title_TV = null;
    target.right_TV = null;
    target.historyContainer_RL = null;

    // The kept fields are the only way to reach these views now that the target's fields are null,
    // so each listener is cleared before its field is.
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624135.setOnClickListener(null);
    view2131624135 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
