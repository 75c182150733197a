/*
 * Supplies a pager with one CityArticleTagFragment per tag. Each fragment's arguments carry the
 * tag id, the city id and whether it is on the second page. getItem builds fragments on demand
 * from the copied tag list, and setPrimaryItem records the fragment now shown so callers can reach
 * it through currentFragment.
 */
package com.jalterio.shop.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalterio.shop.home.model.TagEntity;
import com.jalterio.shop.home.ui.CityArticleTagFragment;

import java.util.ArrayList;
import java.util.List;

public class CityFragmentAdapter extends FragmentStatePagerAdapter {
    public CityArticleTagFragment currentFragment;
    private List<TagEntity> tagList = new ArrayList<>();
    private int cur_city_id = 10000;
    private boolean isForSecondPage = false;


    public void setForSecondPage(boolean forSecondPage) {
        isForSecondPage = forSecondPage;
    }



    /**
     * Changes here affect only fragments built by later getItem calls. Fragments already created
     * keep their old arguments.
     */
    public void setCityId(int cityId) {
        cur_city_id = cityId;
    }

    public CityFragmentAdapter(FragmentManager fm, List<TagEntity> tags, int cityId) {
        super(fm);
        // The tags are copied, so later changes to the caller's list are not seen. A null list
        // throws from addAll.
        tagList.clear();
        tagList.addAll(tags);
        cur_city_id = cityId;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever returns CityArticleTagFragment instances.
        currentFragment = (CityArticleTagFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        CityArticleTagFragment cityArticleTagFragment = new CityArticleTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_for_city_fragment_tag_id", tagList.get(position).tagId);
        bundle.putInt("data_for_city_fragment_city_id", cur_city_id);
        bundle.putBoolean("data_for_city_fragment_is_for_second_page", isForSecondPage);
        cityArticleTagFragment.setArguments(bundle);
        return cityArticleTagFragment;
    }

    @Override
    public int getCount() {
        // The page count follows the tag list copied in the constructor, one page per tag.
        return tagList.size();
    }
}
