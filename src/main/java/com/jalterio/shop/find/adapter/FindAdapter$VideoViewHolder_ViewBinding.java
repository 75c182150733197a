/*
 * Connects the single FindVideoView field of a FindAdapter.VideoViewHolder to its layout view by
 * resource id, and clears it again on unbind.
 */
package com.jalterio.shop.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.find.view.FindVideoView;

public class FindAdapter$VideoViewHolder_ViewBinding<T extends FindAdapter.VideoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks fvv_video or it is not a
    // FindVideoView.
    target.video_FVV = Utils.findRequiredViewAsType(source, R.id.fvv_video, "field 'video_FVV'", FindVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video_FVV = null;

    this.target = null;
  }
}
