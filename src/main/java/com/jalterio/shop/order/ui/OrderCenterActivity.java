/*
 * Shows the order center as tabs over a ViewPager of fragments, one tab and one page per entry in
 * tabTags. The tab to open comes from the launch intent in initViews. cur_tag_position keeps it as
 * tabs are selected, and onResume re-applies it. initFragments creates the tabs during onCreate,
 * which runs before onResume, so the tab lookup in onResume finds them.
 */
package com.jalterio.shop.order.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.order.adapter.OrderFragmentPagerAdapter;

public class OrderCenterActivity extends BaseActivity {

    @BindView(R.id.vp_order_center_fragments)
    ViewPager fragments_VP;

    @BindView(R.id.tl_order_center_fragments)
    TabLayout orderTab_TL;

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    /**
     * Tab titles in order: all, awaiting payment, awaiting pickup, awaiting shipment, awaiting
     * receipt. The array length sets both the number of tabs and the number of pages.
     */
    String[] tabTags = new String[]{
            "全部",
            "待付款",
            "待提货",
            "待发货",
            "待收货"
    };

    OrderFragmentPagerAdapter adapter;

    //当前要选中的TAG的index
    public int cur_tag_position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        ButterKnife.bind(this);
        initViews();
        initFragments();
    }

    private void initFragments() {
        //设置适配器
        adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), tabTags);
        fragments_VP.setAdapter(adapter);
        //预留出空间，保留所有fragments
        fragments_VP.setOffscreenPageLimit(tabTags.length);
        //将tab的数量与viewpager对应起来
        for (String item : tabTags) {
            // Tabs are added in tabTags order, the same order the adapter receives, so tab index i
            // matches pager page i.
            orderTab_TL.addTab(orderTab_TL.newTab().setText(item));
        }
        //设置tab样式
        orderTab_TL.setTabGravity(TabLayout.GRAVITY_FILL); //平均切割
        orderTab_TL.setSelectedTabIndicatorColor(Color.parseColor("#c74140")); //选中后下滑线的颜色
        orderTab_TL.setTabTextColors(Color.GRAY, Color.parseColor("#c74140")); //选中与非选中时的字体颜色
        // This listener and the tab listener below keep the two in step both ways: swiping moves
        // the tab, and tapping a tab moves the page.
        fragments_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(orderTab_TL)); //当viewpager滚动时，滚动tab
        orderTab_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded so that onResume can select the same tab again when the activity comes
                // back.
                cur_tag_position = tab.getPosition();
                fragments_VP.setCurrentItem(tab.getPosition()); //当选择tab时，viewpager对应切割
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting the tab also moves the pager through the tab listener. On the first resume,
        // this opens the tab requested by the intent.
        orderTab_TL.getTabAt(cur_tag_position).select();
    }

    private void initViews() {
        Intent intent = getIntent();
        // Falls back to the first tab (index 0) when the intent carries no position.
        cur_tag_position = intent.getIntExtra("data_for_order_center_tag_position", 0);
        title_TV.setText("我的订单");
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            default:
                break;
        }
    }
}
