/*
 * Binds FlateReplyActivity's fields to views in a layout and routes their clicks, in the form
 * ButterKnife uses. The constructor finds each view by id and stores it in the activity's field.
 * Each clickable view also gets a debouncing listener that forwards to the activity's single
 * onClick. The binding keeps its own reference to every view it gave a listener, including
 * tv_right and tv_left, which have no field. unbind undoes all of this: it clears the fields,
 * removes the listeners and drops the target, and it may run only once.
 */
package com.jalterio.shop.community.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.community.view.CircleProgressView;
import com.jalterio.shop.community.view.RichTextEditor;

/**
 * Generic over T so that the same binding also fills a subclass of FlateReplyActivity.
 */
public class FlateReplyActivity_ViewBinding<T extends FlateReplyActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received a click listener, kept only so that unbind can detach those listeners
   * later.
   */
  private View voicePlayView;
  private View flatePicView;
  private View flateVoiceView;
  private View photoView;
  private View galleryView;
  private View voiceUploadView;
  private View recordAgainView;
  private View selectFlateView;
  private View selectFlateAgainView;
  private View rightView;
  private View leftView;

  @UiThread
  public FlateReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field description when the id is missing from the
    // layout or the view has the wrong type.
    target.voice_IV = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'voice_IV'", ImageView.class);
    View view;
    // The view is found once as a plain View and then cast, so the activity field and the listener
    // holder refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'voice_play_IV' and method 'onClick'");
    target.voice_play_IV = Utils.castView(view, R.id.iv_voice_play, "field 'voice_play_IV'", ImageView.class);
    voicePlayView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one is handled,
    // then passes the view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subjcet_ET = Utils.findRequiredViewAsType(source, R.id.et_flate_subject, "field 'subjcet_ET'", EditText.class);
    // The content field is the custom RichTextEditor type, not a plain EditText, so the lookup
    // checks for that class.
    target.content_ET = Utils.findRequiredViewAsType(source, R.id.et_flate_content, "field 'content_ET'", RichTextEditor.class);

    view = Utils.findRequiredView(source, R.id.iv_flate_pic, "field 'flate_pic_IV' and method 'onClick'");

    target.flate_pic_IV = Utils.castView(view, R.id.iv_flate_pic, "field 'flate_pic_IV'", ImageView.class);
    flatePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flate_voice, "field 'flate_voice_IV' and method 'onClick'");
    target.flate_voice_IV = Utils.castView(view, R.id.iv_flate_voice, "field 'flate_voice_IV'", ImageView.class);
    flateVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flate_photo, "field 'photo_IV' and method 'onClick'");

    target.photo_IV = Utils.castView(view, R.id.flate_photo, "field 'photo_IV'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flate_gallery, "field 'gallery_TV' and method 'onClick'");
    target.gallery_TV = Utils.castView(view, R.id.flate_gallery, "field 'gallery_TV'", ImageView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic_LL = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'pic_LL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_upload, "field 'voice_play_TV' and method 'onClick'");
    target.voice_play_TV = Utils.castView(view, R.id.tv_voice_upload, "field 'voice_play_TV'", TextView.class);
    voiceUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_again, "field 'record_again_TV' and method 'onClick'");
    target.record_again_TV = Utils.castView(view, R.id.tv_record_again, "field 'record_again_TV'", TextView.class);
    recordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voice_RL = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'voice_RL'", RelativeLayout.class);
    target.voice_text_button_LL = Utils.findRequiredViewAsType(source, R.id.ll_voice_text_button, "field 'voice_text_button_LL'", LinearLayout.class);
    target.record_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'record_time_TV'", TextView.class);
    // The record-progress field must be the custom CircleProgressView; any other view type at this
    // id makes the lookup fail.
    target.record_time_RPB = Utils.findRequiredViewAsType(source, R.id.rpb_record_time, "field 'record_time_RPB'", CircleProgressView.class);

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_flate, "field 'select_flate_LL' and method 'onClick'");
    target.select_flate_LL = Utils.castView(view, R.id.ll_select_flate, "field 'select_flate_LL'", LinearLayout.class);
    selectFlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selected_title_TV = Utils.findRequiredViewAsType(source, R.id.tv_selected_title, "field 'selected_title_TV'", TextView.class);
    target.flate_title_RL = Utils.findRequiredViewAsType(source, R.id.rl_ben_flate_title, "field 'flate_title_RL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ben_select_flate_again, "field 'select_flate_again_RL' and method 'onClick'");
    target.select_flate_again_RL = Utils.castView(view, R.id.rl_ben_select_flate_again, "field 'select_flate_again_RL'", RelativeLayout.class);
    selectFlateAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);

    target.main_LL = Utils.findRequiredViewAsType(source, R.id.ll_activit_flate_reply, "field 'main_LL'", LinearLayout.class);
    target.select_all_RL = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'select_all_RL'", RelativeLayout.class);

    // tv_right and tv_left are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means that a subclass overriding unbind must still call this, or its fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding views after unbind; reading one
    // afterwards gives null.
    target.voice_IV = null;
    target.voice_play_IV = null;
    target.subjcet_ET = null;
    target.content_ET = null;
    target.flate_pic_IV = null;
    target.flate_voice_IV = null;
    target.photo_IV = null;
    target.gallery_TV = null;
    target.pic_LL = null;
    target.voice_play_TV = null;
    target.record_again_TV = null;
    target.voice_RL = null;
    target.voice_text_button_LL = null;
    target.record_time_TV = null;
    target.record_time_RPB = null;
    target.title_TV = null;
    target.select_flate_LL = null;
    target.selected_title_TV = null;
    target.flate_title_RL = null;
    target.select_flate_again_RL = null;
    target.llSubject = null;

    target.main_LL = null;
    target.select_all_RL = null;
    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable through its view.
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    flatePicView.setOnClickListener(null);
    flatePicView = null;
    flateVoiceView.setOnClickListener(null);
    flateVoiceView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    voiceUploadView.setOnClickListener(null);
    voiceUploadView = null;
    recordAgainView.setOnClickListener(null);
    recordAgainView = null;
    selectFlateView.setOnClickListener(null);
    selectFlateView = null;
    selectFlateAgainView.setOnClickListener(null);
    selectFlateAgainView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    // Cleared last, which is also the marker the check at the top uses to reject a second unbind.
    this.target = null;
  }
}
