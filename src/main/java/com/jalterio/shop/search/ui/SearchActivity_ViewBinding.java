/*
 * Connects SearchActivity to its layout: it fills search_TV, searchCondition_ET and container_FL,
 * and routes taps on the return icon and the search button to the activity's onClick, which tells
 * them apart by view id. Both clickable views are kept in fields so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.jalterio.shop.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the search button, the keyword field and the fragment container. The return icon and the
 * search button send taps to onClick.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View viewIvSearchReturn;
  private View viewTvSearchSearch;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchCondition_ET = Utils.findRequiredViewAsType(source, R.id.editText, "field 'searchCondition_ET'", EditText.class);
    target.container_FL = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'container_FL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_return, "method 'onClick'");
    viewIvSearchReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button is both a field and a click target, so it is found once and then cast to
    // TextView, which throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_search_search, "field 'search_TV' and method 'onClick'");
    target.search_TV = Utils.castView(view, R.id.tv_search_search, "field 'search_TV'", TextView.class);
    viewTvSearchSearch = view;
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

    target.search_TV = null;
    target.searchCondition_ET = null;
    target.container_FL = null;

    // Setting the listeners to null means the views no longer hold the anonymous listeners, which
    // refer to the activity.
    viewIvSearchReturn.setOnClickListener(null);
    viewIvSearchReturn = null;
    viewTvSearchSearch.setOnClickListener(null);
    viewTvSearchSearch = null;

    this.target = null;
  }
}
