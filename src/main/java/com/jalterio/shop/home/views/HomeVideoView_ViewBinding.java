/*
 * Finds the player frame, video title, cover image, play button and a plain View in the
 * HomeVideoView's layout, and stores them in its fields. The cover and the play button both call
 * the view's single onClick, which tells them apart by the view it receives. Their debouncing
 * listeners drop a second tap that comes before clicks are re-enabled on the main thread. unbind
 * nulls the five fields, removes the two listeners and throws on a second call.
 */
package com.jalterio.shop.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the player frame, title, cover, play button and overlay. Taps on the cover or the play
 * button go to onClick.
 */
public class HomeVideoView_ViewBinding<T extends HomeVideoView> implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  protected T target;

  private View viewIvHomeProjectVideoMain;
  private View viewIvHomeProjectVideoPlay;

  @UiThread
  public HomeVideoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.player_FR = Utils.findRequiredViewAsType(source, R.id.fr_player, "field 'player_FR'", FrameLayout.class);
    target.videoTitle_TV = Utils.findRequiredViewAsType(source, R.id.tv_home_project_video_title, "field 'videoTitle_TV'", TextView.class);
    // Bound as a plain View, so a view of any type with this id passes the check.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    // The cover is both a field and a click source. It is looked up once, then checked as an
    // ImageView before being stored.
    view = Utils.findRequiredView(source, R.id.iv_home_project_video_main, "field 'cover_IV' and method 'onClick'");
    target.cover_IV = Utils.castView(view, R.id.iv_home_project_video_main, "field 'cover_IV'", ImageView.class);
    viewIvHomeProjectVideoMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_project_video_play, "field 'play_IV' and method 'onClick'");
    target.play_IV = Utils.castView(view, R.id.iv_home_project_video_play, "field 'play_IV'", ImageView.class);
    viewIvHomeProjectVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.player_FR = null;
    target.videoTitle_TV = null;
    target.cover_IV = null;
    target.play_IV = null;
    target.view = null;

    // Removing both listeners means a tap after unbind no longer calls onClick on a view whose
    // fields are now null.
    viewIvHomeProjectVideoMain.setOnClickListener(null);
    viewIvHomeProjectVideoMain = null;
    viewIvHomeProjectVideoPlay.setOnClickListener(null);
    viewIvHomeProjectVideoPlay = null;

    this.target = null;
  }
}
