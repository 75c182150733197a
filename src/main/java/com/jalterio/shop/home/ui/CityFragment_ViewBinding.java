/*
 * Finds the city screen's title bar and city-name views. It wires three tappable rows (message,
 * search and city name) to the fragment's single onClick, which must tell them apart by the view
 * it receives. The row views are kept in private fields only so unbind can remove their listeners.
 * unbind also nulls the fragment's two fields and refuses to run twice.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the title bar and the city name. The message, search and city rows send taps to onClick.
 */
public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  private View viewRlCityFragmentMessage;
  private View viewRlCityFragmentSearch;
  private View viewRlCityFragmentCityName;

  @UiThread
  public CityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar_LL = Utils.findRequiredViewAsType(source, R.id.ll_city_fragment_title_bar, "field 'titleBar_LL'", LinearLayout.class);
    target.cityName_TV = Utils.findRequiredViewAsType(source, R.id.tv_city_fragment_city_name, "field 'cityName_TV'", TextView.class);
    // These rows have no field in the fragment. The lookup still throws if the id is missing,
    // naming the method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_city_fragment_message, "method 'onClick'");
    viewRlCityFragmentMessage = view;
    // The debouncing listener drops a tap that arrives before the main thread has re-enabled
    // clicks after the previous one. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_fragment_search, "method 'onClick'");
    viewRlCityFragmentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_fragment_city_name, "method 'onClick'");
    viewRlCityFragmentCityName = view;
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

    target.titleBar_LL = null;
    target.cityName_TV = null;

    // Each listener is removed before its view reference is dropped. In the other order the call
    // would hit null and throw. After this, taps no longer reach the fragment.
    viewRlCityFragmentMessage.setOnClickListener(null);
    viewRlCityFragmentMessage = null;
    viewRlCityFragmentSearch.setOnClickListener(null);
    viewRlCityFragmentSearch = null;
    viewRlCityFragmentCityName.setOnClickListener(null);
    viewRlCityFragmentCityName = null;

    this.target = null;
  }
}
