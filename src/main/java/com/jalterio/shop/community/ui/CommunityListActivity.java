/*
 * Shows one community board's posts in three tabs (hot, essence, newest), with a ViewPager of
 * fragments kept in step with a TabLayout. The board id and title are read from the launching
 * Intent first, because building the title and the pager both depend on them. The selected tab
 * index is remembered so it can be restored on resume and turned into a list type code when the
 * refresh icon is tapped. The title-bar menu opens a popup that leads to notices, search and
 * history; notices, history and publishing a post first require the user to be logged in.
 */
package com.jalterio.shop.community.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.adapter.CommunityListPagerAdapter;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.utils.ShowPopupwindow;

/**
 * @Class 功能描述: 社区的列表
 */
public class CommunityListActivity extends BaseActivity {
    @BindView(R.id.tv_simple_title_bar_right_btn)
    ImageView       right_IV;
    @BindView(R.id.vp_community_fragments)
    ViewPager       commu_VP;
    @BindView(R.id.tb_community_fragment)
    TabLayout       commu_TB;
    @BindView(R.id.iv_refesh)
    public ImageView refesh_IV;
    @BindView(R.id.iv_edit)
    ImageView       ivEdit;
    @BindView(R.id.tv_title_bar_title)
    TextView        title_TV;
    @BindView(R.id.view2)
    View view2;
    /**
     * Index of the selected tab, 0 to 2, written only by onTabSelected; it is restored in onResume
     * and picks the refresh type.
     */
    public int           cur_tag_position = 0;
    CommunityListPagerAdapter adapter;
    /**
     * Stays 0 when the Intent carries neither form of board data.
     */
    private int     request_plate_id;          //请求所用到的plateId
    private String  title;                     //需要显示的标题

    /**
     * Array order fixes the pager positions, so position 0 is hot, 1 is essence and 2 is newest;
     * the refresh switch in onClick relies on this order.
     */
    String[]            tabTags  = {"热帖", "精华", "最新"};                      //需要显示的内容
    private ShowPopupwindow showPopupwindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_community_list);
        ButterKnife.bind(this);
        // initParams must run before initViews and initFragments, which read title and
        // request_plate_id.
        initParams();
        initViews();
        initFragments();
        initEvents();
    }

    private void initEvents() {
    }

    private void initFragments() {
        adapter = new CommunityListPagerAdapter(getSupportFragmentManager(), tabTags, request_plate_id);
        commu_VP.setAdapter(adapter);
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // rebuild fragments or reload their lists.
        commu_VP.setOffscreenPageLimit(tabTags.length);
        for (String tabTag : tabTags) {
            commu_TB.addTab(commu_TB.newTab().setText(tabTag));
        }
        commu_TB.setTabGravity(TabLayout.GRAVITY_FILL);
        commu_TB.setSelectedTabIndicatorColor(Color.parseColor("#c74140"));
        commu_TB.setTabTextColors(Color.GRAY, Color.parseColor("#c74140"));
        // The two listeners keep both widgets in step: a swipe selects the matching tab, and a tab
        // tap moves the pager, so cur_tag_position follows either kind of change.
        commu_VP.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(commu_TB));
        commu_TB.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cur_tag_position = tab.getPosition();
                commu_VP.setCurrentItem(tab.getPosition());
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
        //恢复位置
        commu_TB.getTabAt(cur_tag_position).select();
    }

    /**
     * initialization Params
     */
    private void initParams() {
        //接受初始化数据1
        CommunityPlateListEntity communityPlateListEntity = (CommunityPlateListEntity) getIntent().getSerializableExtra("data_plate_home_for_community_list_plateid");
        // The serialized board entity is checked first; the Bundle with string values is used only
        // when that entity is absent.
        if (communityPlateListEntity != null) {
            request_plate_id = communityPlateListEntity.id;
            title = communityPlateListEntity.name;
        } else {
            //接受初始化数据2
            Bundle bundle = getIntent().getBundleExtra("data_for_community_list_plateid");
            if (bundle != null) {
                // plateId arrives as a string and is parsed, so it must hold decimal digits or
                // parseInt throws.
                request_plate_id = Integer.parseInt(bundle.getString("plateId"));
                title = "" + bundle.getString("plateName");
            }
        }

        //弹窗的事件
        showPopupwindow = new ShowPopupwindow(this);
        // One listener serves all three popup entries; each opens another screen and does not
        // close this one.
        showPopupwindow.setOnMenueListener(new ShowPopupwindow.OnMenueListener() {
            @Override
            public void onNotice() {
                // Without a login this opens the login flow and returns, so the notice screen
                // never opens for a guest.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(CommunityListActivity.this, false);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(CommunityListActivity.this, CommunityNoticeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSearch() {
                Intent intent = new Intent();
                intent.setClass(CommunityListActivity.this, SearchCommunityActivity.class);
                // The current board id is passed so the search screen can work within this board.
                intent.putExtra("data_flate_for_search_plateId", request_plate_id);
                startActivity(intent);
            }

            @Override
            public void onHistory() {
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(CommunityListActivity.this, false);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(CommunityListActivity.this, CommunityHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        title_TV.setText(title);
    }

    @OnClick({R.id.tv_simple_title_bar_right_btn, R.id.rl_simple_title_bar_return, R.id.iv_refesh, R.id.iv_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_simple_title_bar_right_btn:
                //更多的弹窗
                if (showPopupwindow != null) {
                    // The popup is anchored to the right title-bar icon.
                    showPopupwindow.showOptionDialog(right_IV);
                }
                break;
            case R.id.rl_simple_title_bar_return:
                //返回键退出
                finish();
                break;
            //刷新当前的页面
            case R.id.iv_refesh:
                String type = "1";
                // Maps the tab position to the list type code the fragments use: position 0 (hot)
                // gives "1", 1 (essence) gives "0", 2 (newest) gives "2"; for example, tapping
                // refresh on the essence tab sends "0".
                switch (cur_tag_position) {
                    case 0:
                        type = "" + 1;
                        //热帖
                        break;
                    case 1:
                        type = "" + 0;
                        //精华
                        break;
                    case 2:
                        type = "" + 2;
                        //最新
                        break;
                }
                ((CommunityListFragment)adapter.currentFragment).refresh(type);
                break;
            //新增的content
            case R.id.iv_edit:
                // Publishing needs a login, so a guest is sent to login and nothing else happens
                // on this tap.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(this, false);
                    return;
                }
                Intent intent = new Intent();
                // The extra tells the reply screen to open in new-post mode, not reply mode.
                intent.putExtra("flate_publish_status", FlateReplyActivity.PUBLISH_NOTE);
                intent.setClass(this, FlateReplyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
