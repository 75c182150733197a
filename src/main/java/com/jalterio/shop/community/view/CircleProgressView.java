/*
 * Draws a progress ring sized to the largest square inside the padding. The setters store a value
 * and invalidate, and onDraw recomputes the arc bounds from the current size each time, so no
 * layout hook is needed. Both paints share one 3dp stroke width fixed in the constructor, and only
 * the progress arc gets round caps.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalterio.shop.R;

/**
 * 名称 描述：语音播放的圆形进度条
 * A grey ring with a red arc drawn clockwise from the top for progress / maxProgress.
 */
public class CircleProgressView extends View {

    /**
     * The defaults give an empty ring: progress 0 of 100.
     */
    private int maxProgress = 100;
    private int progress = 0;
    private float strokeWidth;
    private Paint backPaint;
    private Paint progressPaint;
    /**
     * Reused by every onDraw, so drawing allocates nothing.
     */
    private RectF oval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels; at density 3 this is 9px.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(getResources().getColor(R.color.color_c16));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.color_c7));
    }

    /**
     * Values above the maximum draw a full ring; negative values draw nothing.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A maximum of 0 or less is kept, but nothing is drawn for it.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // A square no wider than the stroke leaves no room for a ring, so nothing is drawn at all.
        if (size <= strokeWidth) {
            return;
        }
        // Centres the square in the padded area and insets it by half the stroke, because strokes
        // are drawn centred on the oval's edge. For width 100, height 60, no padding and stroke 6:
        // size 60, left 23, top 3, oval 23..77 by 3..57.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        if (maxProgress > 0 && progress > 0) {
            // Progress is clamped to the maximum; 30 of 120 sweeps 90 degrees, starting at -90,
            // which is the top.
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }
}
