// Stand-in for the Youku player view (com.youku.player.base.YoukuPlayerView), written from the app's
// callers. It plays nothing: an empty FrameLayout (the app's cover shows through) that never throws.
// playYoukuVideo answers the listener on the main thread with onError (no Youku player on this
// machine); isPlaying() is always false; the lifecycle calls do nothing.
package com.youku.player.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.player.VideoDefinition;

public class YoukuPlayerView extends FrameLayout {

    /** Error code handed to onError: no player available. */
    public static final int ERROR_NO_PLAYER = -1;

    private PlayerListener playerListener;
    private VideoDefinition preferDefinition;
    private boolean useOrientation = true;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachActivity(Activity activity) {
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        this.preferDefinition = definition;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setUseOrientation(boolean useOrientation) {
        this.useOrientation = useOrientation;
    }

    public void playYoukuVideo(final String vid) {
        final PlayerListener l = playerListener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(ERROR_NO_PLAYER, new PlayerErrorInfo("no Youku player on this machine, video " + vid + " not played"));
            }
        });
    }

    public boolean isPlaying() {
        return false;
    }

    public void stop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
