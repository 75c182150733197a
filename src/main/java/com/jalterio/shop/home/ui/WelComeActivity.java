package com.jalterio.shop.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide shown on the first start: swipeable pages with one dot each, the current page's dot
 * highlighted. Tapping the last page, or swiping on past it, leaves the guide for good.
 */
public class WelComeActivity extends BaseActivity {

    @BindView(R.id.vp_welcome_imgs)
    ViewPager viewPager_VP;
    @BindView(R.id.ll_welcome_dots)
    LinearLayout dots_LL;

    /**
     * One guide page per image, in this order.
     */
    private static final int[] GUIDE_IMAGES = {
            R.mipmap.ic_welcome_guide_1,
            R.mipmap.ic_welcome_guide_2,
            R.mipmap.ic_welcome_guide_3
    };

    private List<ImageView> dots = new ArrayList<>();
    private int cur_position = 0;
    /**
     * Set while the user drags on the last page, so a drag that does not change the page leaves.
     */
    private boolean isDraggingOnLastPage = false;
    private boolean hasLeft = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initDots();
        initPager();
    }

    private void initDots() {
        dots_LL.removeAllViews();
        dots.clear();
        int size = DeviceUtil.dip2px(8);
        int margin = DeviceUtil.dip2px(4);
        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dot.setLayoutParams(lp);
            dot.setImageResource(R.drawable.sel_welcome_dot);
            dots_LL.addView(dot);
            dots.add(dot);
        }
        updateDots(0);
    }

    /**
     * Only the dot of the shown page is selected.
     */
    private void updateDots(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setSelected(i == position);
        }
    }

    private void initPager() {
        viewPager_VP.setAdapter(new GuidePagerAdapter());
        viewPager_VP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A drag back towards the previous page is no swipe past the end.
                if (position < GUIDE_IMAGES.length - 1) {
                    isDraggingOnLastPage = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                cur_position = position;
                isDraggingOnLastPage = false;
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDraggingOnLastPage = cur_position == GUIDE_IMAGES.length - 1;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // A drag on the last page that settles there again means a swipe past the end.
                    if (isDraggingOnLastPage && cur_position == GUIDE_IMAGES.length - 1) {
                        goToMain();
                    }
                    isDraggingOnLastPage = false;
                }
            }
        });
        viewPager_VP.setCurrentItem(0);
    }

    /**
     * The guide is seen once: the flag is saved before the next screen opens, so the splash goes
     * straight on next time.
     */
    private void goToMain() {
        if (hasLeft) {
            return;
        }
        hasLeft = true;
        SharedPreferencesUtil.saveBoolean("isFirstIn", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(WelComeActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(GUIDE_IMAGES[position]);
            if (position == GUIDE_IMAGES.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
