/*
 * Shows up to eight review images in two rows of four. setData picks which rows to show and which
 * slots to hide from the list size, then loads each URL into its slot through BenImageLoader in
 * list order. Excess URLs are ignored, and a null or empty list hides the whole view.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;

import java.util.List;

/**
 * The code treats img1 to img4 as the first row and img5 to img8 as the second. With four or fewer
 * URLs it hides line2_LL and leaves img5 to img8 untouched.
 */
public class CommentImageView extends BenLinearLayout {

    @BindView(R.id.iv_product_comment_img1)
    ImageView img1_IV;
    @BindView(R.id.iv_product_comment_img2)
    ImageView img2_IV;
    @BindView(R.id.iv_product_comment_img3)
    ImageView img3_IV;
    @BindView(R.id.iv_product_comment_img4)
    ImageView img4_IV;
    @BindView(R.id.ll_product_comment_img_line1)
    LinearLayout line1_LL;
    @BindView(R.id.iv_product_comment_img5)
    ImageView img5_IV;
    @BindView(R.id.iv_product_comment_img6)
    ImageView img6_IV;
    @BindView(R.id.iv_product_comment_img7)
    ImageView img7_IV;
    @BindView(R.id.iv_product_comment_img8)
    ImageView img8_IV;
    @BindView(R.id.ll_product_comment_img_line2)
    LinearLayout line2_LL;

    public CommentImageView(Context context) {
        super(context);
    }

    public CommentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflation must come before ButterKnife.bind, since binding looks up the ten ids inside
        // the views just added to this layout.
        contentView = inflate(mContext, R.layout.layout_product_comment_item_images, this);
        ButterKnife.bind(this);
    }

    public void setData(List<String> urls) {
        // A null or empty list takes the else branch and hides the whole view, leaving each slot's
        // visibility as it was.
        if (urls != null && urls.size() > 0) {
            // Every slot is made visible again before the size branches hide the unused ones, so a
            // view reused for a shorter or longer list keeps no hidden or shown slot from an
            // earlier call.
            setVisibility(VISIBLE);
            img1_IV.setVisibility(VISIBLE);
            img2_IV.setVisibility(VISIBLE);
            img3_IV.setVisibility(VISIBLE);
            img4_IV.setVisibility(VISIBLE);
            img5_IV.setVisibility(VISIBLE);
            img6_IV.setVisibility(VISIBLE);
            img7_IV.setVisibility(VISIBLE);
            img8_IV.setVisibility(VISIBLE);
            // One to four URLs fill the first row only. The second row is hidden, so img5 to img8
            // need no GONE here.
            if (urls.size() <= 4) {
                line1_LL.setVisibility(VISIBLE);
                line2_LL.setVisibility(GONE);
                // Each case loads the first n URLs into the first n slots and hides the rest of
                // the row. For example, two URLs load img1 and img2 and hide img3 and img4.
                if (urls.size() == 1) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    img2_IV.setVisibility(GONE);
                    img3_IV.setVisibility(GONE);
                    img4_IV.setVisibility(GONE);
                } else if (urls.size() == 2) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    img3_IV.setVisibility(GONE);
                    img4_IV.setVisibility(GONE);
                } else if (urls.size() == 3) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    img4_IV.setVisibility(GONE);
                } else {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                }
            } else if (urls.size() <= 8 && urls.size() > 4) {
                line1_LL.setVisibility(VISIBLE);
                line2_LL.setVisibility(VISIBLE);
                if (urls.size() == 5) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                    BenImageLoader.displayImage(false, urls.get(4), img5_IV);
                    img6_IV.setVisibility(GONE);
                    img7_IV.setVisibility(GONE);
                    img8_IV.setVisibility(GONE);
                } else if (urls.size() == 6) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                    BenImageLoader.displayImage(false, urls.get(4), img5_IV);
                    BenImageLoader.displayImage(false, urls.get(5), img6_IV);
                    img7_IV.setVisibility(GONE);
                    img8_IV.setVisibility(GONE);
                } else if (urls.size() == 7) {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                    BenImageLoader.displayImage(false, urls.get(4), img5_IV);
                    BenImageLoader.displayImage(false, urls.get(5), img6_IV);
                    BenImageLoader.displayImage(false, urls.get(6), img7_IV);
                    img8_IV.setVisibility(GONE);
                } else {
                    BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                    BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                    BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                    BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                    BenImageLoader.displayImage(false, urls.get(4), img5_IV);
                    BenImageLoader.displayImage(false, urls.get(5), img6_IV);
                    BenImageLoader.displayImage(false, urls.get(6), img7_IV);
                    BenImageLoader.displayImage(false, urls.get(7), img8_IV);
                }
            } else {
                line1_LL.setVisibility(VISIBLE);
                line2_LL.setVisibility(VISIBLE);
                BenImageLoader.displayImage(false, urls.get(0), img1_IV);
                BenImageLoader.displayImage(false, urls.get(1), img2_IV);
                BenImageLoader.displayImage(false, urls.get(2), img3_IV);
                BenImageLoader.displayImage(false, urls.get(3), img4_IV);
                BenImageLoader.displayImage(false, urls.get(4), img5_IV);
                BenImageLoader.displayImage(false, urls.get(5), img6_IV);
                BenImageLoader.displayImage(false, urls.get(6), img7_IV);
                BenImageLoader.displayImage(false, urls.get(7), img8_IV);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
