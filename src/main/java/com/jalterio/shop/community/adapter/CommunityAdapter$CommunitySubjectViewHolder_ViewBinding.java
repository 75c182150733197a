/*
 * Looks up the single subject image of a community subject row in the given root view, stores it
 * in the holder's subject_IV, and clears it on unbind; a second unbind throws once the binding has
 * been cleared.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of CommunityAdapter.CommunitySubjectViewHolder by id. Every view is required.
 */
public class CommunityAdapter$CommunitySubjectViewHolder_ViewBinding<T extends CommunityAdapter.CommunitySubjectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$CommunitySubjectViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.subject_IV = Utils.findRequiredViewAsType(source, R.id.iv_community_subject, "field 'subject_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subject_IV = null;

    // Nulling target is what makes any later unbind throw above.
    this.target = null;
  }
}
