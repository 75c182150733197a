/*
 * An ImageView that resizes its measured height in one of three modes. With auto scale on, it
 * scales the drawable by a matrix to the view's width and takes the height from the drawable's
 * aspect. With square crop on, the view is made square. Otherwise a positive scaleRatio sets
 * height from width. The flags come from the first three styleable attributes, and the setters
 * request a new layout so onMeasure applies the change.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalterio.shop.R;

/**
 * 功能描述:
 * 1.自动按比例缩放高度，按照控件宽度适配，内容自动充满；
 * 2.也可以按照传入的图片比例进行自适应（基于1）；
 * 3.也可以按照正方形截取展示（此时图片按照中心区域自动充满宽度）
 * <p>
 * 基于 1：
 * 使用步骤：
 * 1.xml定义authorImv：app:auto_scale="true"

 *  2. Bitmap bm = ImageTools.getBitmapFromRes(this, R.drawable.HT_0110);
 *  3. authorImv.setImageBitmap(bm); 如果是网络加载的图片请使用Glide&Picasso等方式加载设置图片
 */

public class AutoScaleImageView extends ImageView {
    /**
     * Width divided by height; zero or a negative value leaves the default measurement in place
     * when neither flag is set.
     */
    public float scaleRatio = 0f;//期望的宽高比例，w:h
    public boolean isSetAutoScale = false;//控制是否使用比例自动缩放控件的高度;
    public boolean isUseSquareCrop = false;//控制是否按照头像的风格来使用自动缩放控件的高度;
    public boolean isUseDefaultSquareCropScaleType = true;//控制是否按照默认正方形裁剪展示风格使用自动缩放控件的高度, 显示从图片中心裁剪一个正方形区域（当前属性依赖基于app:square_crop="true"）;

    public AutoScaleImageView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Values are read by index, so they follow the order of the attributes in the
        // AutoScaleImageView styleable: auto scale, square crop, default crop type.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleImageView, defStyle, 0);
        this.isSetAutoScale = a.getBoolean(0, false);// 默认值
        this.isUseSquareCrop = a.getBoolean(1, false);// 默认值
        this.isUseDefaultSquareCropScaleType = a.getBoolean(2, true);// 默认值
        a.recycle();
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor reads no attributes, so the field defaults apply.
     */
    public AutoScaleImageView(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth holds the width the parent allows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isSetAutoScale) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            if (!isUseSquareCrop) {
                if (!(scaleRatio <= 0)) {//第一步就使用传入的scaleRatio
                    // Example: width 720 with ratio 1.5 gives height 480.
                    h = (int) (w / scaleRatio);
                    setMeasuredDimension(
                            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                }
            } else {
                //头像（正方形）裁剪：宽IMG宽带实现的固定比例按照1：1实现
                h = (int) (w / scaleRatio);
                // Defaults to true, which shows the centre square of the image; when false the
                // current scale type stays.
                if (isUseDefaultSquareCropScaleType) {
                    //显示从图片中心裁剪一个正方形区域
                    setScaleType(ScaleType.CENTER_CROP);
                }

                // Width is passed for both dimensions, so a 300-pixel-wide view becomes 300 by 300
                // whatever scaleRatio is.
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY));
            }
        } else {
            // With no drawable or zero width the measurement from super is kept.
            if (getDrawable() == null || getMeasuredWidth() == 0)
                return; // Nothing to do
            // 通过Matrix进行缩放计算
            setScaleType(ScaleType.MATRIX);
            // Example: a view 1080 wide and a drawable 540 by 300 give a scale of 2.0, so the new
            // height is 600.
            float scale = (float) getMeasuredWidth()
                    / (float) getDrawable().getIntrinsicWidth();
            Matrix matrix = new Matrix();
            // The same factor on both axes keeps the image's aspect.
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
            // 修改自身大小,并不是直接设置宽带和高度,也可以设置自身大小为计算宽度时的大小,这里很重要
            int newWidth = getMeasuredWidth();
            int newHeight = (int) (getDrawable().getIntrinsicHeight() * scale);
            // 修改自身大小
            setMeasuredDimension(
                    MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 控制是否使用比例自动缩放控件的高度
     *
     * @param isSetAutoScale
     */
    public void setSetAutoScale(boolean isSetAutoScale) {
        // requestLayout makes onMeasure run again with the new mode.
        this.isSetAutoScale = isSetAutoScale;
        requestLayout();
    }

    /**
     * 设置使用比例自动缩放控件的高度的比例
     *
     * @param scaleRatio
     */
    public void setScaleRatio(float scaleRatio) {
        // The new ratio is used only when neither isSetAutoScale nor isUseSquareCrop is set.
        this.scaleRatio = scaleRatio;
        requestLayout();
    }

}
