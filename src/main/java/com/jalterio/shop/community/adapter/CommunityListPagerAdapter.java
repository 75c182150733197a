/*
 * Provides the tabbed community list fragments of one plate to a ViewPager and remembers which one
 * is currently shown. The tab count comes from the title array, while getItem maps positions 0, 1
 * and 2 to the hot, great and new card lists. getSpecifyFragment builds each of them with the
 * plate id from the constructor.
 */
package com.jalterio.shop.community.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalterio.shop.community.ui.CommunityListFragment;

public class CommunityListPagerAdapter extends FragmentPagerAdapter {
	private String[] tabTitle;
	/**
	 * Set by setPrimaryItem on each primary page change, so it holds the fragment being shown; it
	 * is null until the pager first calls setPrimaryItem.
	 */
	public Fragment currentFragment;
	private int plateId;

	public CommunityListPagerAdapter(FragmentManager fm, String[] tabTitle, int request_plate_id) {
		super(fm);
		this.tabTitle = tabTitle;
		this.plateId = request_plate_id;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = getSpecifyFragment(CommunityListFragment.COMMUNITY_HOT_CARD);
			break;
		case 1:
			fragment = getSpecifyFragment(CommunityListFragment.COMMUNITY_GREAT_CARD);
			break;
		case 2:
			fragment = getSpecifyFragment(CommunityListFragment.COMMUNITY_NEW_CARD);
			break;
		}
		return fragment;

	}

	@Override
	public int getCount() {
		return tabTitle != null ? tabTitle.length : 0;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		currentFragment = (CommunityListFragment) object;
		super.setPrimaryItem(container, position, object);
	}

	public CommunityListFragment getSpecifyFragment(int card_id) {
		CommunityListFragment pushPlayFragment = new CommunityListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("community_card_id", card_id);
		bundle.putInt("plateId", plateId);
		pushPlayFragment.setArguments(bundle);
		return pushPlayFragment;

	}
}
