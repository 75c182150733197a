/*
 * Supplies one CommonFlateFragment per community plate entry to a ViewPager; getItem builds each
 * fragment on demand from the adapter's copy of the list given to the constructor.
 */
package com.jalterio.shop.community.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.ui.CommonFlateFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommonPagerAdapter extends FragmentPagerAdapter {
	private List<CommunityPlateListEntity> mDatas = new ArrayList<>();

	public CommunityCommonPagerAdapter(FragmentManager fm, List<CommunityPlateListEntity> datas) {
		super(fm);
		mDatas.clear();
		mDatas.addAll(datas);
	}

	@Override
	public Fragment getItem(int position) {
		return getSpecifyFragment(mDatas.get(position));
	}

	@Override
	public int getCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	public CommonFlateFragment getSpecifyFragment(CommunityPlateListEntity communityPlateListEntity) {
		CommonFlateFragment pushPlayFragment = new CommonFlateFragment();
		Bundle bundle = new Bundle();
		// Each fragment gets its plate entry whole in its arguments under
		// "community_arguments_content"; every call makes a new fragment rather than reusing one.
		bundle.putSerializable("community_arguments_content", communityPlateListEntity);
		pushPlayFragment.setArguments(bundle);
		return pushPlayFragment;

	}
}
