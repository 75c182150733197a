/*
 * Base view that draws its drawable through an alpha mask supplied by a subclass. onDraw skips
 * ImageView's own drawing: it opens an offscreen layer, stretches the drawable over the whole
 * view, draws the bitmap from createMask with DST_IN so only pixels under opaque mask pixels
 * survive, then composites the layer back. A new mask bitmap is requested on each draw.
 */
package com.jalterio.shop.widget.circleimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public abstract class MaskedImage extends ImageView {

    /**
     * Shared by every instance; DST_IN keeps the already drawn image scaled by the mask's alpha
     * and ignores the mask's colour.
     */
    private static final Xfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);


    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract Bitmap createMask();


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Paint paint = new Paint();
            paint.setFilterBitmap(false);
            // Save a layer so the mask only applies to the image
            int restoreCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                    | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            // Draw image
            int marginRight = this.getWidth();
            int marginBottom = this.getHeight();
            // Bounds span the full view, so the image fills it without regard to scale type or
            // padding.
            drawable.setBounds(0, 0, marginRight, marginBottom);
            drawable.draw(canvas);
            // Set xfermode and draw the mask
            paint.setXfermode(MASK_XFERMODE);
            canvas.drawBitmap(createMask(), 0, 0, paint);
            // Restore Canvas
            canvas.restoreToCount(restoreCount);
        }
    }



}
