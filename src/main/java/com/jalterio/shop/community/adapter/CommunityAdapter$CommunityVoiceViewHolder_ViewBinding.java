/*
 * Finds the outer linear layout and the voice player view of a community voice row inside source,
 * stores them in the holder, and nulls both on unbind. unbind may run only once, since it clears
 * target.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.community.view.VoicePlayView;

/**
 * Binds the views of CommunityAdapter.CommunityVoiceViewHolder by id. Every view is required.
 */
public class CommunityAdapter$CommunityVoiceViewHolder_ViewBinding<T extends CommunityAdapter.CommunityVoiceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$CommunityVoiceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws, naming its field, when the id is absent or its view has another class; the
    // first failure stops the rest from being bound.
    target.all_LL = Utils.findRequiredViewAsType(source, R.id.ll_voice_all, "field 'all_LL'", LinearLayout.class);
    target.voice_vpv = Utils.findRequiredViewAsType(source, R.id.vpv_voice, "field 'voice_vpv'", VoicePlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.all_LL = null;
    target.voice_vpv = null;

    this.target = null;
  }
}
