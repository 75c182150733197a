package com.github.jdsjlzx.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.R;
import com.github.jdsjlzx.view.BenLoadingAnimView;

/**
 * Pull-to-refresh header: row 0 of an LRecyclerViewAdapter set on an LRecyclerView. Its visible
 * height follows the pull; the content sticks to the bottom edge, so it comes into view from below.
 */
class RefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    /** The "done" text stays this long before the header folds away. */
    private static final int DONE_DELAY = 200;
    private static final int SCROLL_DURATION = 300;

    private final View content;
    private final BenLoadingAnimView animView;
    private final TextView statusText;
    /** Full height of the content: the pull needed to refresh and the height while refreshing. */
    private final int fullHeight;
    private int state = STATE_NORMAL;
    private ValueAnimator animator;

    RefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lrvlib_refresh_header, this);
        content = findViewById(R.id.lrvlib_header_content);
        animView = (BenLoadingAnimView) findViewById(R.id.lrvlib_header_anim);
        statusText = (TextView) findViewById(R.id.lrvlib_header_status);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        fullHeight = getMeasuredHeight();
        setVisibleHeight(0);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                statusText.setText(R.string.lrvlib_release_to_refresh);
                break;
            case STATE_REFRESHING:
                statusText.setText(R.string.lrvlib_refreshing);
                break;
            case STATE_DONE:
                statusText.setText(R.string.lrvlib_refresh_done);
                break;
            default:
                statusText.setText(R.string.lrvlib_pull_to_refresh);
        }
    }

    int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = height;
        content.setLayoutParams(lp);
        // The animation only runs while some of the header shows.
        int visibility = height > 0 ? VISIBLE : INVISIBLE;
        if (animView.getVisibility() != visibility) {
            animView.setVisibility(visibility);
        }
    }

    /**
     * A finger move of delta pixels (already damped) while the list is at its top. Only a header
     * that is idle or being pulled follows it.
     */
    void onMove(float delta) {
        if (state > STATE_RELEASE_TO_REFRESH || (getVisibleHeight() <= 0 && delta <= 0)) {
            return;
        }
        cancelAnimation();
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > fullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /**
     * The finger left. Pulled past the full height, the header starts refreshing and stays at the
     * full height; otherwise it folds away. Returns true when a refresh starts.
     */
    boolean releaseAction() {
        boolean refresh = false;
        if (state <= STATE_RELEASE_TO_REFRESH && getVisibleHeight() > fullHeight) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        if (state == STATE_REFRESHING) {
            smoothScrollTo(fullHeight, 0);
        } else if (state <= STATE_RELEASE_TO_REFRESH) {
            setState(STATE_NORMAL);
            smoothScrollTo(0, 0);
        }
        return refresh;
    }

    /** Shows the header refreshing without a pull. */
    void startRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(fullHeight, 0);
    }

    /** Ends a refresh: "done" for a moment, then the header folds away. */
    void refreshComplete() {
        if (state != STATE_REFRESHING) {
            return;
        }
        setState(STATE_DONE);
        smoothScrollTo(0, DONE_DELAY);
    }

    /** Folds the header at once, in any state. */
    void close() {
        cancelAnimation();
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void smoothScrollTo(final int destHeight, long delay) {
        cancelAnimation();
        if (getVisibleHeight() == destHeight) {
            if (destHeight == 0 && state == STATE_DONE) {
                setState(STATE_NORMAL);
            }
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        anim.setStartDelay(delay);
        anim.setDuration(SCROLL_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                }
                if (!canceled && destHeight == 0 && state == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        animator = anim;
        anim.start();
    }
}
