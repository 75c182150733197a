/*
 * Shows a fixed-size looping frame animation inside a LinearLayout. The constructors inflate a
 * layout holding one ImageView, build a 26-frame AnimationDrawable, set it as that image and start
 * it. The loop runs or stops with the visibility of this view or its ancestors and with window
 * attachment, and each stop rewinds it to the first frame. onMeasure forces the view to 48dp by
 * 12dp whatever its parent or layout asks for.
 */
package widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterio.shop.benframework.R;

public class DotLoadingAnimView  extends LinearLayout {
    /**
     * One drawable shared by the ImageView and every start, stop and rewind call; null only until
     * initAnim assigns it, which the null checks allow for.
     */
    private AnimationDrawable  frameDrawables;
    /**
     * Milliseconds per frame; frames 000 to 025 make 26 frames, so one loop lasts 26 × 25 = 650
     * ms.
     */
    private static final int FRAME_DURATION = 25;
    private ImageView          animView;

    public DotLoadingAnimView(Context context) {
        this(context, null);
    }

    public DotLoadingAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLoadingAnimView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's children to this LinearLayout and returns
        // this view, so the lookup below searches those children.
        View rootView = layoutInflater.inflate(R.layout.layout_loading_anim_bottom,this);
        animView = (ImageView) rootView.findViewById(R.id.iv_magic_three_anim_view);
        // Must precede setImageDrawable, which would otherwise receive null; initAnim already
        // starts the loop, and resetAllDotsPos then shows frame 0.
        initAnim();
        animView.setImageDrawable(frameDrawables);
        resetAllDotsPos();
    }

    private int dip2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.625, 12dp gives 31.5 + 0.5 = 32; at density 1.5, 48dp gives 72.5, truncated to 72.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so the children are measured, then the result is replaced by
        // a fixed 48dp by 12dp, so width and height attributes from XML or the parent have no
        // effect here.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(dip2px(48f),MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(dip2px(12f),MeasureSpec.EXACTLY));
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and rewinds when the view leaves its window, so the looping drawable does not keep
        // advancing for a detached view.
        stopAnim();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Mirrors onVisibilityChanged for direct calls; both may run for one change, which the
        // guards in startAnim and stopAnim tolerate.
        if (visibility == VISIBLE) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    public void initAnim(){
        frameDrawables = new AnimationDrawable();
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_000), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_001), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_002), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_003), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_004), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_005), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_006), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_007), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_008), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_009), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_010), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_011), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_012), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_013), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_014), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_015), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_016), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_017), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_018), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_019), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_020), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_021), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_022), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_023), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_024), FRAME_DURATION);
        frameDrawables.addFrame(getResources().getDrawable(R.mipmap.bottom_refresh_025), FRAME_DURATION);

        // Loops instead of halting on the last frame; only stopAnim stops it.
        frameDrawables.setOneShot(false);
        startAnim();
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
        // Runs even when nothing was running, so a stopped view always shows frame 0.
        resetAllDotsPos();
    }

    private void resetAllDotsPos() {
        // Covers calls made before initAnim has built the drawable.
        if (frameDrawables != null){
            frameDrawables.selectDrawable(0);
        }
    }
}
