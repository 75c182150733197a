/*
 * Supplies a pager with GroupListFragment pages. Position 0 and any unexpected position get a list
 * created with status 1, and position 1 gets one with status 2. The page count follows the length
 * of the title array. Each list fragment is built on first request and cached in a field, so later
 * calls for the same position return the same instance.
 */
package com.jalterio.shop.groupbuy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalterio.shop.groupbuy.ui.GroupListFragment;

public class GroupBuyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Filled lazily by the getters below; each stays null until its page is first requested.
     */
    private GroupListFragment allBuyFragment,newBuyFragment;
    private String[] tabTitle;

    public GroupBuyFragmentAdapter(FragmentManager fm,String[] tabTitle) {
        super(fm);

        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment currentFragment = null;

        switch (position){

            case 0:
            currentFragment = getAllBuyFragment();
            break;

            case 1:
                currentFragment = getNewBuyFragment();
                break;

            // Positions beyond 1 fall back to the status-1 list rather than returning null.
            default:
                currentFragment = getAllBuyFragment();
                break;

        }
        return currentFragment;
    }

    private GroupListFragment getAllBuyFragment(){

        if (allBuyFragment == null){

            allBuyFragment = getFragment(1);
        }

        return allBuyFragment;
    }

    private GroupListFragment getNewBuyFragment(){

        if (newBuyFragment == null){

            newBuyFragment = getFragment(2);
        }

        return newBuyFragment;
    }

    private GroupListFragment getFragment(int status){

        GroupListFragment tempFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        // The status is stored in the fragment's arguments, which the FragmentManager keeps when
        // it recreates the fragment.
        bundle.putInt("data_for_group_list_fragment_status",status);
        tempFragment.setArguments(bundle);

        return tempFragment;

    }

    @Override
    public int getCount() {
        // A null title array yields zero pages instead of throwing.
        return tabTitle != null ? tabTitle.length:0;
    }
}
