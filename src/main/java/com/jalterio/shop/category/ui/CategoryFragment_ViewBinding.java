/*
 * Connects a CategoryFragment's layout views to its fields and sends clicks from three of those
 * views to its single onClick method, then undoes all of it in unbind. The constructor finds each
 * view by id inside source, fails if one is missing or has the wrong type, and stores it on the
 * target. It keeps the clickable views so unbind can detach their listeners later. unbind is meant
 * to run once; a second call throws.
 */
package com.jalterio.shop.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.home.views.MainNavigationItemView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View cartView;
  private View searchView;
  private View cityNameView;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // 购物篮
    View view = Utils.findRequiredView(source, R.id.mniv_category_product_cart, "field 'bucket_MAIV' and method 'onClick'");
    target.bucket_MAIV = Utils.castView(view, R.id.mniv_category_product_cart, "field 'bucket_MAIV'", MainNavigationItemView.class);
    cartView = view;
    // The debouncing listener collapses rapid repeat taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 点击搜索
    view = Utils.findRequiredView(source, R.id.rl_search_category_bar, "field 'search_RL' and method 'onClick'");
    target.search_RL = Utils.castView(view, R.id.rl_search_category_bar, "field 'search_RL'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 显示城市
    target.cityName_TV = Utils.findRequiredViewAsType(source, R.id.tv_category_product_city_name, "field 'cityName_TV'", TextView.class);

    // 滑动ViewPager
    target.category_VP = Utils.findRequiredViewAsType(source, R.id.vp_category_product_list_fragments, "field 'category_VP'", ViewPager.class);
    // 指示器
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);


    // This view is bound only for its click; no target field receives it. All three listeners call
    // the same onClick, so the handler must tell the views apart by p0's id.
    view = Utils.findRequiredView(source, R.id.rl_city_fragment_city_name, "method 'onClick'");
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bucket_MAIV = null;
    target.search_RL = null;
    target.cityName_TV = null;
    target.category_VP = null;
    target.indicator = null;

    // Listeners are removed because each anonymous listener captures target and would keep the
    // fragment reachable through its view.
    cartView.setOnClickListener(null);
    cartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cityNameView.setOnClickListener(null);
    cityNameView = null;

    this.target = null;
  }
}
