/*
 * Shows the home page banners as ViewPager pages, with one image view per entry.
 * setLiveBannerDataItems replaces the backing list and refreshes the pager. instantiateItem builds
 * a page for a position, adds it to the container and returns the view itself as the page key, and
 * destroyItem removes that same view. Clicking a page opens a web page, article, product or tag
 * screen, chosen by the entry's type code.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.community.utils.CommunityUtil;
import com.jalterio.shop.home.model.BannerEntity;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.widget.AutoScaleImageView;
import com.jalterio.shop.widget.WebPageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的广告轮播
 */
public class HomeBannerAdapter extends PagerAdapter {

    private Context mContext;

    private List<BannerEntity> bannerDataItems;

    public HomeBannerAdapter(Context context) {
        bannerDataItems = new ArrayList<>();
        mContext = context;
    }

    /**
     * Clears the adapter's own list and copies the given entries into it, so later changes to the
     * caller's list are not seen until this is called again.
     */
    public void setLiveBannerDataItems(List<BannerEntity> adDataItems) {
        bannerDataItems.clear();
        bannerDataItems.addAll(adDataItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bannerDataItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, as returned from instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final BannerEntity item = bannerDataItems.get(position);
        // Image views are built from the container's context, while the click navigation uses the
        // context passed to the constructor.
        AutoScaleImageView view = new AutoScaleImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        BenImageLoader.displayImage(false, item.img, view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    // Type 1 opens the entry URL as an activity web page, but only when the URL is
                    // non-empty. Type 2 opens an article, type 3 a product detail by SKU id
                    // converted to a string, and type 4 a tag list. Any other type makes the click
                    // do nothing.
                    switch (item.type) {
                        case 1://activity
                            if (!TextUtils.isEmpty(item.url)) {
                                WebPageLoader.openH5Activity(mContext, item.url,
                                        "活动详情", WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
                            }
                            break;
                        case 2://文章
                            CommunityUtil.goToFlateContent(mContext, item.articleId);
                            break;
                        case 3://商品
                            ProductUtils.goToProductDetail(mContext, String.valueOf(item.productSkuId));
                            break;
                        case 4://标签
                            CommunityUtil.goToTagList(mContext, item.tagId, item.tagName);
                            break;
                    }
                }
            }
        });
        container.addView(view);
        return view;
    }
}
