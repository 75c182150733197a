/*
 * Supplies the two pages of a message screen to a ViewPager: position 0 holds a
 * CommunityMsgFragment and position 1 a NoticeFragment. Each fragment is created on its first
 * request and kept in a field, so later getItem calls for that position return the same instance.
 * The page count is the length of the title array, or zero when the array is null.
 */
package com.jalterio.shop.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.mine.ui.CommunityMsgFragment;
import com.jalterio.shop.mine.ui.NoticeFragment;

public class MessageFragmentAdapter extends FragmentStatePagerAdapter {
  /**
   * Only its length is read, in getCount.
   */
  private String[] tabTitle;

  private CommunityMsgFragment msgFragment;
  private NoticeFragment noticeFragment;

  public MessageFragmentAdapter(FragmentManager fm, String[] titles) {
    super(fm);
    this.tabTitle = titles;
  }

  @Override
  public Fragment getItem(int position) {
    BaseFragment baseFragment = null;
    switch (position){
      case 0:
        if(msgFragment== null){
          msgFragment = new CommunityMsgFragment();
        }
        baseFragment = msgFragment;
        break;
      case 1:
        if(noticeFragment== null) {
          noticeFragment = new NoticeFragment();
        }
        baseFragment = noticeFragment;
        break;
      // Any position other than 0 or 1 returns the cached community fragment.
      default:
        if(msgFragment== null) {
          msgFragment = new CommunityMsgFragment();
        }
        baseFragment = msgFragment;
        break;
    }
    return baseFragment;
  }

  @Override
  public int getCount() {
    return tabTitle!= null ? tabTitle.length: 0;
  }
}
