/*
 * Wires a HomeAdapter.HomeProjectItemViewHolder to its title image, main image and product list,
 * and later releases them. The constructor resolves each id under source into the matching holder
 * field. unbind clears all three and drops target, so any later unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class HomeAdapter$HomeProjectItemViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectItemViewHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$HomeProjectItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_home_project_title_image, "field 'titleImage_IV'", ImageView.class);
    target.mainImage_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_project_main_image, "field 'mainImage_IV'", ImageView.class);
    target.prodList_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_home_project_product_list, "field 'prodList_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImage_IV = null;
    target.mainImage_IV = null;
    target.prodList_RV = null;

    // Nulling target last is what marks this binding as released for the check at the top of
    // unbind.
    this.target = null;
  }
}
