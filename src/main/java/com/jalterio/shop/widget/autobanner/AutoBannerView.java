/*
 * A banner that shows a list of image URLs in an AutoScrollViewPager with a
 * RectanglePageIndicator. initViews inflates the layout, binds the pager and indicator and creates
 * the adapter, so setData needs it to have run first. setData fills the adapter, attaches it to
 * the pager and the indicator and makes the banner visible; the start and stop methods then
 * control auto-scrolling.
 */
package com.jalterio.shop.widget.autobanner;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalterio.shop.widget.vp_indicator.RectanglePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AutoBannerView extends BenLinearLayout {

    /**
     * 默认自动滚动时间间隔
     */
    private static final int DEFAULT_AUTO_SCROLL_TIME_INTERVAL = 5000;
    /**
     * Passed to startAutoScroll as the scroll interval each time scrolling starts.
     */
    private boolean initOrUpdate = true;
    /**
     * 是否延迟开始显示banner
     */
    private boolean isDelayStart = false;
    /**
     * 图片自动滚动viewpager
     */
    @BindView(R.id.asvp_product_detail_img)
    AutoScrollViewPager img_ASVP;
    /**
     * 指示点
     */
    @BindView(R.id.rpi_product_detail_img_indicator)
    RectanglePageIndicator indicator_CPI;

    /**
     * 图片的网络地址列表
     */
    List<String> banners = new ArrayList<>();

    /**
     * banner适配器
     */
    AutoBannerAdapter adapter;

    public AutoBannerView(Context context) {
        super(context);
    }

    public AutoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.layout_home_banner_view, this);
        ButterKnife.bind(this);
        adapter = new AutoBannerAdapter(mContext);
        // Replaced in setData by the number of banners once data arrives.
        img_ASVP.setOffscreenPageLimit(3);
        img_ASVP.setScrollFactgor(5.0);
        img_ASVP.useAutoFixHeight();
    }

    /**
     * 数据到来的时候初始化
     */
    public void setData(List<String> datas) {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        // Null or empty data returns early, leaving the previous banners, pager and visibility as
        // they were.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        banners.clear();
        banners.addAll(datas);
        adapter.setAutoBannerDataItems(banners);
        img_ASVP.setAdapter(adapter);
        // Keeps every page alive: with 4 URLs the limit becomes 4, replacing the 3 set in
        // initViews.
        img_ASVP.setOffscreenPageLimit(banners.size());
        indicator_CPI.setViewPager(img_ASVP);
        setVisibility(VISIBLE);
    }

    /**
     * 开始滚动
     */
    public void startBannerAutoScroll() {
        // The null check covers calls made before the pager has been bound.
        if (img_ASVP != null) {
            img_ASVP.startAutoScroll(DEFAULT_AUTO_SCROLL_TIME_INTERVAL);
        }
    }

    /**
     * 停止滚动
     */
    public void stopBannerAutoScroll() {
        if (img_ASVP != null) {
            img_ASVP.stopAutoScroll();
        }
    }
}
