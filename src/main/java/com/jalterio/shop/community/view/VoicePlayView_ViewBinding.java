/*
 * Binds VoicePlayView's eight view fields by id under source, with no click listeners; unbind
 * nulls those fields and the target, and a repeat unbind throws.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class VoicePlayView_ViewBinding<T extends VoicePlayView> implements Unbinder {
  protected T target;

  @UiThread
  public VoicePlayView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the given type, so
    // the layout must contain all eight views.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'title_TV'", TextView.class);
    target.creator_IV = Utils.findRequiredViewAsType(source, R.id.iv_creator, "field 'creator_IV'", ImageView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'time_TV'", TextView.class);
    target.voice_pb = Utils.findRequiredViewAsType(source, R.id.pb_voice, "field 'voice_pb'", ProgressBar.class);
    target.voice_play_IV = Utils.findRequiredViewAsType(source, R.id.main_voice, "field 'voice_play_IV'", ImageView.class);
    target.creator_name_TV = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'creator_name_TV'", TextView.class);
    target.create_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'create_time_TV'", TextView.class);
    target.voice_all_LL = Utils.findRequiredViewAsType(source, R.id.ll_voice_all, "field 'voice_all_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.title_TV = null;
    target.creator_IV = null;
    target.time_TV = null;
    target.voice_pb = null;
    target.voice_play_IV = null;
    target.creator_name_TV = null;
    target.create_time_TV = null;
    target.voice_all_LL = null;
    this.target = null;
  }
}
