/*
 * A looping loading spinner: a view that plays 24 image frames in an ImageView inflated into
 * itself. It builds the AnimationDrawable once during construction and starts it right away.
 * Visibility changes on the view or its ancestors, direct setVisibility calls and detaching from
 * the window then start or stop it. Each stop returns the drawable to its first frame, so a hidden
 * spinner shows frame 0 when it reappears.
 */
package com.jalterio.shop.widget.loadingdialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterio.shop.R;

/**
 * loading动画
 * <p/>
 */
public class LoadingAnimView extends LinearLayout {
    /**
     * Milliseconds per frame; with 24 frames one full loop takes 24 × 40 = 960 ms.
     */
    private static final int FRAME_DURATION = 40;
    private ImageView animView;
    private AnimationDrawable frameDrawables;

    public LoadingAnimView(Context context) {
        this(context, null);
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so the frames are loaded and playing whichever way the
        // view is created.
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the layout to the view, so the returned contentView is
        // this view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_laoding_anim_bottom, this);
        animView = (ImageView) contentView.findViewById(R.id.iv_general_loading_anim_view);

        // Has to come before setImageDrawable, because frameDrawables is still null until initAnim
        // builds it.
        initAnim();

        animView.setImageDrawable(frameDrawables);

        resetAllImgPos();
    }

    private void initAnim() {
        frameDrawables = new AnimationDrawable();
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_1), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_2), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_3), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_4), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_5), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_6), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_7), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_8), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_9), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_10), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_11), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_12), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_13), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_14), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_15), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_16), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_17), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_18), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_19), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_20), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_21), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_22), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_23), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.loading_24), FRAME_DURATION);
        // Not one-shot, so after frame 24 playback wraps back to frame 1 until stopAnim is called.
        frameDrawables.setOneShot(false);
        startAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dip2px(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px rather than 4.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, so hiding the enclosing dialog
        // view stops the frames.
        if (visibility != View.VISIBLE) {
            stopAnim();
        } else {
            startAnim();
        }
    }

    public void startAnim() {
        // The isRunning check makes repeated calls harmless: show, setVisibility and the
        // visibility callback can all request a start without restarting the loop.
        if (frameDrawables != null && !frameDrawables.isRunning()) {
            frameDrawables.start();
        }
    }

    public void stopAnim() {
        if (frameDrawables != null && frameDrawables.isRunning()) {
            frameDrawables.stop();
        }
        // Runs even when nothing was playing, so the image always rests on the first frame while
        // stopped.
        resetAllImgPos();
    }

    public void resetAllImgPos() {
        if (frameDrawables != null) {
            frameDrawables.selectDrawable(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame scheduling once the view leaves the window, such as when its dialog is
        // dismissed.
        stopAnim();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startAnim();
        } else {
            stopAnim();
        }
    }
}
