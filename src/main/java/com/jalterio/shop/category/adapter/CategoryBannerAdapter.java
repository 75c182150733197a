/*
 * Pager adapter for the banner images shown above the category product page.
 * setLiveBannerDataItems replaces the list and refreshes the pager. instantiateItem builds a new
 * scaling image page for each entry, loads the entry's image, adds the page to the container and
 * attaches a click handler chosen by the entry's type. The page view itself is the key object, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.jalterio.shop.category.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.category.model.CategoryBannerEntity;
import com.jalterio.shop.community.model.CommunityBannerEntity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.widget.AutoScaleImageView;
import com.jalterio.shop.widget.WebPageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品页上方的轮播图片
 */
public class CategoryBannerAdapter extends PagerAdapter
{
    /**
     * The adapter owns this list. New data is copied in rather than kept by reference, so later
     * changes to the caller's list are not shown until the setter runs again.
     */
    private List<CategoryBannerEntity> bannerDataItems = new ArrayList<>();
    private Context mContext;

    public CategoryBannerAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    public void setLiveBannerDataItems(
            List<CategoryBannerEntity> adDataItems)
    {
        // The list is cleared before copying, so a null argument would throw from addAll after the
        // old banners are already gone.
        bannerDataItems.clear();
        bannerDataItems.addAll(adDataItems);
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount()
    {
        return bannerDataItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        final CategoryBannerEntity item = bannerDataItems.get(position);
        // A new image view is created for every page, and earlier pages are not reused.
        AutoScaleImageView view = new AutoScaleImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // 显示大图。
        BenImageLoader.displayImage(false, item.img, view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerDataItems != null)
                {
                    // The item shown by this page is captured at creation, so a click uses that
                    // item even after the data is replaced.
                    // Type 0 opens product detail by SKU id, type 1 opens url titled with name,
                    // and other types ignore the click.
                    switch (item.type)
                    {
                        case 0:
                            //商品

                            ProductUtils.goToProductDetail(mContext,item.productSkuId+"");
                            break;
                        case 1:
                            //外链

                            WebPageLoader.openH5Activity(mContext,item.url,
                                    item.name, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);

                            break;
                    }
                }
            }
        });

        // The page has to be in the container before it is returned, and destroyItem later removes
        // the same object.
        container.addView(view);
        return view;
    }

    // 跳转到FlateContentActivity
    private void goToFlateContent(CommunityBannerEntity item)
    {
        Intent intent = new Intent();
        intent.putExtra("data_to_flate_articleid", item.articleId + "");
        intent.setClass(mContext, FlateContentActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
