/*
 * Supplies the pages of the order tab pager. Each page is a new OrderListFragment whose arguments
 * carry an order_status value chosen from the tab position. The page count is the number of tab
 * titles given to the constructor, so the titles have to line up with the five positions handled
 * in getItem.
 */
package com.jalterio.shop.order.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalterio.shop.order.ui.OrderListFragment;

public class OrderFragmentPagerAdapter extends FragmentStatePagerAdapter{

    private String[] tabTitle;

    public OrderFragmentPagerAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Tab positions map to order status codes, which are not in the same order.
        switch (position) {
            // For example, tab 2 gets status 4 and tab 3 gets status 2. Positions above 4 match no
            // case and return null.
            case 0:
                fragment = getSpecifyFragment(0);
                break;
            case 1:
                fragment = getSpecifyFragment(1);
                break;
            case 2:
                fragment = getSpecifyFragment(4);
                break;
            case 3:
                fragment = getSpecifyFragment(2);
                break;
            case 4:
                fragment = getSpecifyFragment(3);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Null titles give zero pages.
        return tabTitle != null ?tabTitle.length : 0;
    }

    /**
     * The argument is stored as the status value under order_status; it is not a pager position.
     */
    public OrderListFragment getSpecifyFragment(int position){
        OrderListFragment orderFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status",position);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
}
