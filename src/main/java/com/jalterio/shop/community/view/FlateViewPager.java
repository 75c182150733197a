/*
 * Shows community plates as a tab strip above a pager of fragments. initViews inflates the layout
 * and binds the tab and pager fields, and setData relies on those fields. setData builds an
 * adapter from the plate list and adds one tab per plate in the same order. It then links the two
 * widgets both ways, so swiping moves the selected tab and tapping a tab moves the page.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.community.adapter.CommunityCommonPagerAdapter;
import com.jalterio.shop.community.model.CommunityPlateListEntity;

import java.util.List;

public class FlateViewPager extends BenLinearLayout {

    @BindView(R.id.tabs_adapter_community)
    TabLayout communityTab_TL;
    @BindView(R.id.vp_adapter_community)
    ViewPager fragments_VP;


    CommunityCommonPagerAdapter communityCommonPagerAdapter;

    public FlateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FlateViewPager(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_item_community_fragment_viewpager, this);
        ButterKnife.bind(this);
    }

    /**
     * A null or empty list returns at once and leaves any earlier adapter and tabs as they were.
     */
    public void setData(final List<CommunityPlateListEntity> mDatas, FragmentManager fm) {


        if (mDatas != null && mDatas.size() > 0) {


            communityCommonPagerAdapter = new CommunityCommonPagerAdapter(fm, mDatas);

            fragments_VP.setAdapter(communityCommonPagerAdapter);

            //这句代码也是保证可以滑动到所有的Fragment
            fragments_VP.setOffscreenPageLimit(mDatas.size());

            // Clearing first lets setData be called again without the strip gaining a second set
            // of tabs, and it keeps tab i matched to page i.
            communityTab_TL.removeAllTabs();
            //遍历添加tab页签
            for (CommunityPlateListEntity communityPlateTitleBean : mDatas) {

                communityTab_TL.addTab(communityTab_TL.newTab().setText(communityPlateTitleBean.name));

            }

            communityTab_TL.setTabGravity(TabLayout.GRAVITY_FILL);

            // The indicator and the selected tab text share this color, while unselected text is
            // gray.
            communityTab_TL.setSelectedTabIndicatorColor(Color.parseColor("#c74140"));

            communityTab_TL.setTabTextColors(Color.GRAY, Color.parseColor("#c74140"));

            //viewPager滑动事件，上下联动
            fragments_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(communityTab_TL));

            //tab页签选中监听，联动滑动viewpage
            communityTab_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Moves the pager to the tapped tab. The pager listener then moves the
                    // indicator to that same tab, so the two stay in step.
                    fragments_VP.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

}
