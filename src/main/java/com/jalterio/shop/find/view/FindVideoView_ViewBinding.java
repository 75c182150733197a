/*
 * Binds FindVideoView's annotated fields to views found by id under the source view and routes
 * clicks on the cover image and the play icon to its onClick. The constructor fills the target's
 * fields and keeps both clickable views in view2131625225 and view2131625230 so that unbind can
 * detach their listeners. unbind clears each bound field and works only once per binding.
 */
package com.jalterio.shop.find.view;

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
import com.youku.player.base.YoukuPlayerView;

public class FindVideoView_ViewBinding<T extends FindVideoView> implements Unbinder {
  protected T target;

  private View view2131625225;

  private View view2131625230;

  @UiThread
  public FindVideoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method this view serves, for the error raised when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_find_video, "field 'find_Video_IV' and method 'onClick'");
    target.find_Video_IV = Utils.castView(view, R.id.iv_find_video, "field 'find_Video_IV'", ImageView.class);
    view2131625225 = view;
    // Clicks go through DebouncingOnClickListener to target.onClick, which switches on the view id
    // and handles both views the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'video_num_TV'", TextView.class);
    target.video_LL = Utils.findRequiredViewAsType(source, R.id.ll_video_play_count_container, "field 'video_LL'", LinearLayout.class);
    target.video_title_TV = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'video_title_TV'", TextView.class);
    target.video_bottom_RL = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'video_bottom_RL'", RelativeLayout.class);
    target.comment_num_TV = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'comment_num_TV'", TextView.class);
    target.comment_LL = Utils.findRequiredViewAsType(source, R.id.ll_adapter_item_find_comment_container, "field 'comment_LL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'video_Play_IV' and method 'onClick'");
    target.video_Play_IV = Utils.castView(view, R.id.iv_video_play, "field 'video_Play_IV'", ImageView.class);
    view2131625230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.youkuPlayerView = Utils.findRequiredViewAsType(source, R.id.fr_player, "field 'youkuPlayerView'", YoukuPlayerView.class);
    // Bound as a plain View with no cast, since the target only sets its background color.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.find_Video_IV = null;
    target.video_num_TV = null;
    target.video_LL = null;
    target.video_title_TV = null;
    target.video_bottom_RL = null;
    target.comment_num_TV = null;
    target.comment_LL = null;
    target.video_Play_IV = null;
    target.youkuPlayerView = null;
    target.view = null;

    // Removing the listeners stops the views from keeping the target reachable through their click
    // handlers after unbinding.
    view2131625225.setOnClickListener(null);
    view2131625225 = null;
    view2131625230.setOnClickListener(null);
    view2131625230 = null;

    this.target = null;
  }
}
