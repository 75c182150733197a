/*
 * Shows community banners as ViewPager pages, one image per banner, and acts on a tap.
 * setLiveBannerDataItems copies the given banners into the adapter's own list, which getCount and
 * instantiateItem read. Each page's click handler dispatches on the banner's type to
 * goToFlateContent or to WebPageLoader.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.community.model.CommunityBannerEntity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.widget.AutoScaleImageView;
import com.jalterio.shop.widget.WebPageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommunityBannerAdapter extends PagerAdapter {
	/**
	 * The adapter's own list, refilled whole by setLiveBannerDataItems, so later changes to the
	 * caller's list do not reach the pager.
	 */
	private List<CommunityBannerEntity> bannerDataItems = new ArrayList<>();
	private Context mContext;

	public CommunityBannerAdapter(Context context) {
		mContext = context;
	}

	public void setLiveBannerDataItems(List<CommunityBannerEntity> adDataItems) {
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
		// instantiateItem returns the page view itself as its key, so a page matches its key only
		// by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final CommunityBannerEntity item = bannerDataItems.get(position);
		AutoScaleImageView imageView = new AutoScaleImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		BenImageLoader.displayImage(item.img, imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (bannerDataItems != null) {
					// Type 1 opens the article screen, types 2 and 3 both open the banner's url
					// with its title as a web page, and any other type does nothing.
					switch (bannerDataItems.get(position).type) {
						case 1:
							goToFlateContent(item);
							break;
						case 2:
							WebPageLoader.openH5Activity(mContext, bannerDataItems.get(position).url, bannerDataItems.get(position).title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
							break;
						case 3:
							WebPageLoader.openH5Activity(mContext, bannerDataItems.get(position).url, bannerDataItems.get(position).title, WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
							break;
					}
				}
			}
		});

		container.addView(imageView);
		return imageView;
	}

	private void goToFlateContent(CommunityBannerEntity item) {
		Intent intent = new Intent();
		// The article id is passed as a string, so an articleId of 42 becomes "42".
		intent.putExtra("data_to_flate_articleid", "" + item.articleId);
		intent.setClass(mContext, FlateContentActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
