/*
 * Supplies a ViewPager with one ImageView per URL held in the adapter's own list. setImageUrls
 * copies the given list into that list and notifies the pager. Each page view is created in
 * instantiateItem, added to the container and returned as its own key. isViewFromObject then
 * matches that key by identity, and destroyItem removes the same view.
 */
package com.jalterio.shop.widget.imagepreview;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterio.shop.base.utils.BenImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen image per page; a tap on the image closes the preview.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Activity mActivity;
    /**
     * Replaced wholesale by setImageUrls. A null argument leaves it empty, so getCount returns 0
     * and no page is built.
     */
    private final List<String> imageUrls = new ArrayList<>();

    public ImagePreviewAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setImageUrls(List<String> urls) {
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Filling the page in both directions together with FIT_CENTER shows the whole picture
        // scaled into the page without cropping it.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        BenImageLoader.displayImageWithoutResize(imageUrls.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
