/*
 * Supplies ViewPager pages for a list of image URLs: each page is a new AutoScaleImageView that
 * BenImageLoader fills from the URL at its position. setAutoBannerDataItems replaces the list and
 * notifies the pager.
 */
package com.jalterio.shop.widget.autobanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.widget.AutoScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoBannerAdapter extends PagerAdapter {

    public Context mContext;
    public List<String> mImgs = new ArrayList<>();

    public AutoBannerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is copied, so later changes to the caller's list don't reach the pager until this
     * is called again; a null list makes addAll throw.
     */
    public void setAutoBannerDataItems(List<String> infoList) {
        mImgs.clear();
        mImgs.addAll(infoList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so the
     * pages show the new URLs.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AutoScaleImageView img = new AutoScaleImageView(mContext);
        img.setScaleRatio(1f);
        BenImageLoader.displayImage(mImgs.get(position), img);
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
