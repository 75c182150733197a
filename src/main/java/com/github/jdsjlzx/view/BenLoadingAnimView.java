/*
 * Shows a looping frame-by-frame loading animation inside a LinearLayout. The constructors inflate
 * a layout holding one ImageView, build a 25-frame AnimationDrawable and set it as that image. The
 * animation runs or stops with the visibility of this view or its ancestors and with window
 * attachment, and every stop rewinds it to the first frame. startAnim and stopAnim are public, so
 * callers can also drive it directly.
 */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.R;

public class BenLoadingAnimView extends LinearLayout{
    /**
     * One drawable shared by the ImageView and every start, stop and rewind call; it is null only
     * until initAnim assigns it, which the null checks below allow for.
     */
    private AnimationDrawable  frameDrawables;
    /**
     * Milliseconds per frame; 25 frames at 40 ms make one loop last 1000 ms.
     */
    private static final int FRAME_DURATION = 40;
    private ImageView          animView;


    public BenLoadingAnimView(Context context) {
        this(context, null);
    }

    public BenLoadingAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BenLoadingAnimView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's children to this LinearLayout and returns
        // this view, so the lookup below searches those children.
        View rootView = layoutInflater.inflate(R.layout.ben_loading_anim_view,this);
        animView = (ImageView) rootView.findViewById(R.id.iv_general_loading_anim_view);
        // initAnim must run before setImageDrawable, which would otherwise receive null; initAnim
        // already starts the loop, and resetAllImgPos then shows frame 0.
        initAnim();
        animView.setImageDrawable(frameDrawables);
        resetAllImgPos();
    }

    private void initAnim(){
        frameDrawables = new AnimationDrawable();
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_01), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_02), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_03), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_04), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_05), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_06), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_07), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_08), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_09), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_10), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_11), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_12), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_13), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_14), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_15), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_16), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_17), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_18), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_19), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_20), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_21), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_22), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_23), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_24), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.drawable.ben_loading_25), FRAME_DURATION);
        // Loops instead of halting on the last frame; only stopAnim stops it.
        frameDrawables.setOneShot(false);
        startAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dip2px(int dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called for changes to this view or an ancestor, so hiding a parent also stops the
        // animation; INVISIBLE and GONE both count as hidden.
        if (visibility != VISIBLE) {
            stopAnim();
        } else {
            startAnim();
        }
    }

    public void startAnim() {
        // Both visibility hooks can fire for one change, so this guard turns a second start while
        // already running into a no-op here.
        if (frameDrawables != null && !frameDrawables.isRunning()) {
            frameDrawables.start();
        }
    }

    public void stopAnim() {
        if (frameDrawables != null && frameDrawables.isRunning()) {
            frameDrawables.stop();
        }
        // Runs even when the animation was not running, so a stopped view always shows frame 0.
        resetAllImgPos();
    }

    /**
     * Public, so callers can rewind to the first frame; the null check covers calls made before
     * initAnim has built the drawable.
     */
    public void resetAllImgPos() {
        if (frameDrawables != null){
            frameDrawables.selectDrawable(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and rewinds when the view leaves its window, so the looping drawable does not keep
        // advancing for a detached view.
        stopAnim();
    }

    @Override
    public void setVisibility(int visibility) {
        // Mirrors onVisibilityChanged for direct calls; both may run for one change, which the
        // guards in startAnim and stopAnim tolerate.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnim();
        } else {
            stopAnim();
        }
    }
}
