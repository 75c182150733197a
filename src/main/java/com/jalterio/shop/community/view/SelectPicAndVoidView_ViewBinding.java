/*
 * Connects SelectPicAndVoidView's annotated fields to views found by id under source, and forwards
 * clicks on six of them to its onClick. The constructor looks up, casts and assigns each view. For
 * the clickable ones it adds a debouncing listener and keeps the view in a field so unbind can
 * detach that listener. unbind clears the target's fields, removes those listeners and drops the
 * target, and a repeat call throws.
 */
package com.jalterio.shop.community.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class SelectPicAndVoidView_ViewBinding<T extends SelectPicAndVoidView> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131625206;

  private View view2131625207;

  private View view2131624376;
  private View view2131624377;
  private View view2131624379;
  private View view2131624380;
  @UiThread
  public SelectPicAndVoidView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the exception thrown when the id is
    // absent under source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_pic_selector, "field 'picSelector_IV' and method 'onClick'");
    target.picSelector_IV = Utils.castView(view, R.id.iv_pic_selector, "field 'picSelector_IV'", ImageView.class);
    view2131625206 = view;
    // Clicks are debounced, which drops a rapid repeat, and passed to target.onClick with the
    // clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_recorder, "field 'voidRecorder_IV' and method 'onClick'");
    target.voidRecorder_IV = Utils.castView(view, R.id.iv_voice_recorder, "field 'voidRecorder_IV'", ImageView.class);
    view2131625207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    // Views without click bindings are looked up and cast in one step.
    target.recorderTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'recorderTime_TV'", TextView.class);
    target.recordProgress_CPV = Utils.findRequiredViewAsType(source, R.id.rpb_record_time, "field 'recordProgress_CPV'", CircleProgressView.class);
    // iv_voice is also wired to onClick, alongside the touch listener set in initViews.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'voice_IV' and method 'onClick'");
    target.voice_IV = Utils.castView(view, R.id.iv_voice, "field 'voice_IV'", ImageView.class);
    view2131624376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'play_IV' and method 'onClick'");
    target.play_IV = Utils.castView(view, R.id.iv_voice_play, "field 'play_IV'", ImageView.class);
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_again, "field 'recordAgain_TV' and method 'onClick'");
    target.recordAgain_TV = Utils.castView(view, R.id.tv_record_again, "field 'recordAgain_TV'", TextView.class);
    view2131624379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_upload, "field 'upload_TV' and method 'onClick'");
    target.upload_TV = Utils.castView(view, R.id.tv_voice_upload, "field 'upload_TV'", TextView.class);
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceContainer_RL = Utils.findRequiredViewAsType(source, R.id.rl_voice_recorder_container, "field 'voiceContainer_RL'", RelativeLayout.class);
    target.rButtonContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_voice_text_button, "field 'rButtonContainer_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.picSelector_IV = null;
    target.voidRecorder_IV = null;
    target.recorderTime_TV = null;
    target.recordProgress_CPV = null;
    target.voice_IV = null;
    target.play_IV = null;
    target.recordAgain_TV = null;
    target.upload_TV = null;
    target.voiceContainer_RL = null;
    target.rButtonContainer_LL = null;
    // Listeners are removed from the stored views so those views no longer reach the target, and
    // then the references are dropped.
    view2131625206.setOnClickListener(null);
    view2131625206 = null;
    view2131625207.setOnClickListener(null);
    view2131625207 = null;
    view2131624376.setOnClickListener(null);
    view2131624376 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624379.setOnClickListener(null);
    view2131624379 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
