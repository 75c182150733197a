/*
 * Binds the city list and title views of CityChooseActivity by id and routes clicks on the title
 * bar's return area to its onClick, which closes the activity. The required lookups fail if a view
 * is missing. unbind nulls the fields, removes the click listener and may be called only once.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CityChooseActivity_ViewBinding<T extends CityChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View titleBarReturnView;

  @UiThread
  public CityChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cityList_RV = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'cityList_RV'", RecyclerView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    titleBarReturnView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap closes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityList_RV = null;
    target.title_TV = null;

    // Detaching the listener stops the view from calling a target that unbind is about to release.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;

    this.target = null;
  }
}
