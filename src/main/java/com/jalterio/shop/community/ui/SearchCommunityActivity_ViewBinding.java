/*
 * Connects SearchCommunityActivity's annotated fields to views found under a source view and
 * routes clicks on the scope button and the cancel view to the activity's onClick. unbind reverses
 * this: it nulls the fields, detaches both listeners and drops the target. The two click views are
 * kept in fields so unbind can reach them.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchCommunityActivity_ViewBinding<T extends SearchCommunityActivity> implements Unbinder {
  protected T target;

  private View view2131624090;

  private View view2131624093;

  @UiThread
  public SearchCommunityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.search_ET = Utils.findRequiredViewAsType(source, R.id.et_search_flate, "field 'search_ET'", EditText.class);
    target.search_res_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_result_search_flate, "field 'search_res_LRV'", LRecyclerView.class);
    target.flate_more_IV = Utils.findRequiredViewAsType(source, R.id.iv_search_flate_more, "field 'flate_more_IV'", ImageView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // One view serves as both the search_more_LL field and an onClick source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_search_flate_more, "field 'search_more_LL' and method 'onClick'");
    target.search_more_LL = Utils.castView(view, R.id.ll_search_flate_more, "field 'search_more_LL'", LinearLayout.class);
    view2131624090 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvEmpty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rvEmpty'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131624093 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_ET = null;
    target.search_res_LRV = null;
    target.flate_more_IV = null;
    target.view2 = null;
    target.search_more_LL = null;
    target.rvEmpty = null;
    target.llEmpty = null;

    view2131624090.setOnClickListener(null);
    view2131624090 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;

    this.target = null;
  }
}
