/*
 * Binds the column name text and the selection icon of a column row to the holder's fields, and
 * nulls them again in unbind(). Binding fails with an error naming the field if either view is
 * missing or has another type. unbind() throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ColumnListAdapter$ColumnItemViewHolder_ViewBinding<T extends ColumnListAdapter.ColumnItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnListAdapter$ColumnItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.columnName_TV = Utils.findRequiredViewAsType(source, R.id.tv_community_column_item_name, "field 'columnName_TV'", TextView.class);
    target.columnSelectedIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_community_column_item_select, "field 'columnSelectedIcon_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.columnName_TV = null;
    target.columnSelectedIcon_IV = null;

    this.target = null;
  }
}
