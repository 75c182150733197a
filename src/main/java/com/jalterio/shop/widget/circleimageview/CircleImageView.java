/*
 * Supplies the mask for MaskedImage that shapes the view's image into a rounded rectangle. init,
 * run by each constructor, fixes the corner radius from the screen density once; createMask then
 * builds a new opaque-black rounded-rectangle bitmap on each draw, 20 dp per side until the view
 * has a size.
 */
package com.jalterio.shop.widget.circleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jalterio.shop.base.utils.DeviceUtil;

public class CircleImageView extends MaskedImage {

    private int cornerRadius;


    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = (int) (100 * DeviceUtil.getScreenDensity(getContext()));
    }

    public Bitmap createMask() {
        int w = getWidth() > 0 ? getWidth() : DeviceUtil.dip2px(20);
        int h = getHeight() > 0 ? getHeight() : DeviceUtil.dip2px(20);

        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only alpha matters to DST_IN, so opaque pixels here keep the image.
        paint.setColor(Color.BLACK);
        int x = dipToPx(getContext(), cornerRadius);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), x, x, paint);
        return mask;
    }

    public int dipToPx(Context context, int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return roundUp(dip * scale);
    }

    public int roundUp(float v) {
        // Adds one half before truncating, which rounds non-negative values to the nearest
        // integer: 4.4 gives 4, 4.5 gives 5.
        return (int) (v + .5f);
    }


}
