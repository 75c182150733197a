/*
 * Binds the four views of a voice play view by id into the target's fields, and unbind clears them
 * again. Build it once per inflated view and call unbind at most once, because a second call
 * throws.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class FlateContentVoicePlayView_ViewBinding<T extends FlateContentVoicePlayView> implements Unbinder {
  protected T target;

  @UiThread
  public FlateContentVoicePlayView_ViewBinding(T target, View source) {
    this.target = target;

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'title_TV'", TextView.class);
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'time_TV'", TextView.class);
    target.voice_PB = Utils.findRequiredViewAsType(source, R.id.pb_voice, "field 'voice_PB'", ProgressBar.class);
    target.mainVoice = Utils.findRequiredViewAsType(source, R.id.main_voice, "field 'mainVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.time_TV = null;
    target.voice_PB = null;
    target.mainVoice = null;

    this.target = null;
  }
}
