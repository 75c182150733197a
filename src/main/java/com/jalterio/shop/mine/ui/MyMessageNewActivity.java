/*
 * Two-tab message screen in which a TabLayout and a ViewPager are kept in step both ways. Pages
 * come from MessageFragmentAdapter, built from the same tabTags array as the tabs, so tab i and
 * page i match. Swiping moves the tab indicator, and tapping a tab moves the pager.
 */
package com.jalterio.shop.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.mine.adapter.MessageFragmentAdapter;

/**
 * 我的消息、通知
 */
public class MyMessageNewActivity extends BaseActivity {


    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.tl_my_message_tabs)
    TabLayout tabs_TL;
    @BindView(R.id.vp_my_message_fragments)
    ViewPager container_VP;
    MessageFragmentAdapter messageFragmentAdapter;

    /**
     * The array order sets the tab order and is also given to the adapter, so both must change
     * together.
     */
    String[] tabTags = new String[]{"我的", "通知"};

    /**
     * Updated in onTabSelected. Swipes also reach it, because the page listener selects the
     * matching tab, which fires onTabSelected.
     */
    public int cur_tag_position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_new);

        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        title_TV.setText("消息");
        for (String tabTag : tabTags) {
            tabs_TL.addTab(tabs_TL.newTab().setText(tabTag));
        }
        tabs_TL.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs_TL.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_c7));

        messageFragmentAdapter = new MessageFragmentAdapter(getSupportFragmentManager(), tabTags);
        container_VP.setAdapter(messageFragmentAdapter);
        // The limit equals the number of tabs (2), so every page stays alive instead of being
        // rebuilt when off screen.
        container_VP.setOffscreenPageLimit(tabTags.length);
        // Page changes from swipes move the tab indicator and select the matching tab.
        container_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_TL));

        tabs_TL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cur_tag_position = tab.getPosition();
                // Setting the page that is already current causes no further change, so the two
                // listeners do not bounce back and forth.
                container_VP.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }
}
