/*
 * Hosts the group-buy product list as two tabs, each a fragment page in a ViewPager. The pager
 * adapter and the tab bar are both built from tabTags, so tab i and page i stay paired. A
 * page-change listener moves the tab indicator when the user swipes, and a tab-selected listener
 * turns the pager when a tab is tapped.
 */
package com.jalterio.shop.groupbuy.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.groupbuy.adapter.GroupBuyFragmentAdapter;

public class GroupListActivity extends BaseActivity {

    /**
     * 本地成员变量
     */
    private String[] tabTags = {"本鄉都在买", "最新"};
    private FragmentManager fragmentManager;
    private GroupBuyFragmentAdapter fragmentAdapter;

    /**
     * View
     */
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tl_group_list_tab)
    TabLayout tab_TL;
    @BindView(R.id.vp_group_list_container)
    ViewPager fragmentContainer_VP;

    /**
     * Activity生命周期
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_product_list);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        title_TV.setText(getResources().getString(R.string.group_product_list_title));
        fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new GroupBuyFragmentAdapter(fragmentManager, tabTags);
        fragmentContainer_VP.setAdapter(fragmentAdapter);
        // A limit of 2 covers both pages, so neither page is destroyed when the user switches
        // tabs.
        fragmentContainer_VP.setOffscreenPageLimit(2);
        // Tabs are added by hand in the adapter's order, because the tab bar is not filled from
        // the pager.
        for (int i=0; i<tabTags.length; i++) {
            tab_TL.addTab(tab_TL.newTab().setText(tabTags[i]));
        }
        // 设置tab模式，当前为系统默认模式
        tab_TL.setTabGravity(TabLayout.GRAVITY_FILL);
        // The indicator and the selected tab text share one accent color, and unselected text is
        // gray.
        tab_TL.setSelectedTabIndicatorColor(Color.parseColor("#c74140"));
        tab_TL.setTabTextColors(Color.GRAY, Color.parseColor("#c74140"));
        // Swiping the pager updates the selected tab.
        fragmentContainer_VP.setOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tab_TL));
        tab_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab turns the pager to the matching page; reselecting a tab does
                // nothing.
                fragmentContainer_VP.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }
}
