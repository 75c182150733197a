/*
 * Shows a swipeable, full-page gallery of the image URLs passed in the launching intent, opened at
 * the tapped image. initData reads the URL list and start index from the intent extras, hands the
 * list to an ImagePreviewAdapter on the ViewPager, and moves to the start page. It then sets an "n
 * / total" counter and keeps it in step through a page-change listener.
 */
package com.jalterio.shop.widget.imagepreview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so neither view may be used before that call.
     */
    @BindView(R.id.vp_image_preview)
    ViewPager image_VP;
    @BindView(R.id.tv_image_preview_indicator)
    TextView indicator_TV;

    //从外界获取的图片地址
    private List<String> imageUrls;

    //adapter
    private ImagePreviewAdapter adapter;

    //当前图片的位置
    private int cur_selected_position = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since initData reads both bound views.
        initData();
    }

    private void initData(){

        //1.adapter 和 布局显示
        imageUrls = new ArrayList<>();
        imageUrls = getIntent().getStringArrayListExtra("data_for_image_preview");
        // With a missing extra or an empty list, no adapter is made, and the counter setup below
        // is skipped.
        if(imageUrls != null && imageUrls.size() > 0){
            adapter = new ImagePreviewAdapter(this);
            image_VP.setAdapter(adapter);
            adapter.setImageUrls(imageUrls);
        }

        //2.跳转到当前点击的图片
        cur_selected_position = getIntent().getIntExtra("data_for_image_preview_position", -1);
        // Only positive indexes move the pager: page 0 is already current, and -1 (the extra is
        // absent) stays on page 0. An index of 3 opens the fourth image.
        if(cur_selected_position > 0){
            image_VP.setCurrentItem(cur_selected_position);
        }
        // The opening page's counter; onPageSelected below writes it on every later change.
        if(adapter != null){
            indicator_TV.setText(image_VP.getCurrentItem()+1 + " / " + imageUrls.size());
        }

        //3.图片切换 表示文字刷新
        image_VP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: page index 2 of 5 images shows "3 / 5".
                indicator_TV.setText(position+1 + " / " + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
