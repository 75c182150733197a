// Stand-in for MagicIndicator's LinePagerIndicator, a small working replacement written from the app's
// callers: a coloured line under the selected title, as wide as the title's text area. While the pager
// scrolls, the line's left edge moves toward the next title along the start interpolator and its right
// edge along the end interpolator; the colour blends between the given colours. yOffset is the line's
// distance from the top of the tab row (kept inside the view), lineHeight its thickness.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
        invalidate();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onTitleBounds(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page here snaps the line straight onto that title. In MagicIndicator's
        // LinePagerIndicator onPageSelected is empty, and the line moves only on onPageScrolled.
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty() || position < 0) {
            return;
        }
        int last = titleBounds.size() - 1;
        Rect cur = titleBounds.get(Math.min(position, last));
        Rect next = titleBounds.get(Math.min(position + 1, last));
        float left = cur.left + (next.left - cur.left) * startInterpolator.getInterpolation(positionOffset);
        float right = cur.right + (next.right - cur.right) * endInterpolator.getInterpolation(positionOffset);
        // Here yOffset is measured down from the top of this view and clamped so the line stays
        // inside it. MagicIndicator's LinePagerIndicator measures yOffset up from the bottom edge
        // instead.
        float top = Math.max(0f, Math.min(yOffset, getHeight() - lineHeight));
        line.set(left, top, right, top + lineHeight);
        paint.setColor(currentColor());
        canvas.drawRect(line, paint);
    }

    private int currentColor() {
        if (colors.isEmpty()) {
            return Color.BLACK;
        }
        int from = colors.get(position % colors.size());
        int to = colors.get((position + 1) % colors.size());
        return (Integer) argb.evaluate(positionOffset, from, to);
    }
}
