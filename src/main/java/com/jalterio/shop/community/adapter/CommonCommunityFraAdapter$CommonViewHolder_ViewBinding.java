/*
 * Binds the image, title and whole-row layout of a common forum row to the holder's fields by id,
 * and nulls them in unbind(). A missing or mistyped view makes binding fail with an error naming
 * the field. A second unbind() throws IllegalStateException because target is already null.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CommonCommunityFraAdapter$CommonViewHolder_ViewBinding<T extends CommonCommunityFraAdapter.CommonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonCommunityFraAdapter$CommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.frag_IV = Utils.findRequiredViewAsType(source, R.id.cv_community_common_frag_item, "field 'frag_IV'", ImageView.class);
    target.frag_TV = Utils.findRequiredViewAsType(source, R.id.tv_community_common_frag_item, "field 'frag_TV'", TextView.class);
    // whole_LL is the view the adapter attaches its row click listener to.
    target.whole_LL = Utils.findRequiredViewAsType(source, R.id.ll_whole_common_commu_frag_item, "field 'whole_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frag_IV = null;
    target.frag_TV = null;
    target.whole_LL = null;

    this.target = null;
  }
}
