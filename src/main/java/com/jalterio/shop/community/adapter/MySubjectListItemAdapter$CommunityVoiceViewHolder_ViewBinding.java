/*
 * Binds the voice-row holder's two fields, the voice player view and its enclosing layout, to
 * views found by id, and nulls them on unbind; a second unbind throws because the target is
 * already cleared.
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

public class MySubjectListItemAdapter$CommunityVoiceViewHolder_ViewBinding<T extends MySubjectListItemAdapter.CommunityVoiceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MySubjectListItemAdapter$CommunityVoiceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails if vpv_voice is missing or is not a VoicePlayView.
    target.voice_vpv = Utils.findRequiredViewAsType(source, R.id.vpv_voice, "field 'voice_vpv'", VoicePlayView.class);
    target.voice_LL = Utils.findRequiredViewAsType(source, R.id.ll_voice_all, "field 'voice_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voice_vpv = null;
    target.voice_LL = null;

    // Releases the holder so this binding no longer keeps it alive.
    this.target = null;
  }
}
