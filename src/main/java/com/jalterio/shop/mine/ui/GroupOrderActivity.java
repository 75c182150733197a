/*
 * Shows one group-buy order, taking the host deal id from the launching Intent. onCreate binds the
 * views, sets up the two lists and creates a GroupOrderPresenter. Every onResume asks the
 * presenter to load that id, and the presenter returns the data through
 * onLoadGroupOrderInfoResult. That callback fills the product header, the status icon, the tip for
 * how many people are still needed, the countdown, the avatar row and the member list. onPause
 * stops the countdown, and the next resume reloads the data, which can start it again.
 */
package com.jalterio.shop.mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.mine.adapter.GroupAvatarAdapter;
import com.jalterio.shop.mine.adapter.GroupMemberAdapter;
import com.jalterio.shop.mine.presenter.GroupOrderPresenter;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;
import com.jalterio.shop.product.views.PayCountDownView;
import com.jalterio.shop.share.model.MobShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建拼团页面/拼团详情页面
 */

public class GroupOrderActivity extends BaseActivity implements IGroupOrderView{

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.iv_group_build_prod_image)
    ImageView prodImage_IV;

    @BindView(R.id.tv_group_build_prod_name)
    TextView prodName_TV;

    @BindView(R.id.tv_group_build_prod_specification)
    TextView specification_TV;

    @BindView(R.id.tv_group_build_product_group_number)
    TextView groupNums_TV;

    @BindView(R.id.tv_group_build_product_price)
    TextView price_TV;

    @BindView(R.id.iv_group_build_success)
    ImageView isSuccess_IV;

    @BindView(R.id.rv_group_build_member_avatar)
    RecyclerView avatar_RV;

    @BindView(R.id.tv_group_build_num_left)
    TextView left_TV;

    @BindView(R.id.pcdv_group_build_count_down)
    PayCountDownView countDown_PCDV;

    @BindView(R.id.rl_group_order_detail_count_down)
    RelativeLayout countDownContainer_RL;

    @BindView(R.id.rv_group_build_members)
    RecyclerView members_RV;
    @BindView(R.id.rl_group_build_product_content)
    RelativeLayout rlGroupBuildProductContent;
    @BindView(R.id.tv_group_build_tips)
    TextView tvGroupBuildTips;

    private GroupAvatarAdapter avatarAdapter;
    private GroupMemberAdapter memberAdapter;
    private GroupOrderPresenter groupOrderPresenter;
    /**
     * -1 means no id was passed, and onResume only loads when the id is above 0.
     */
    private int cur_host_deal_id = -1;
    private GroupOrderInfoEntity groupOrderInfoEntity;

    /**
     * Length of a group-buy window in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000. The
     * countdown runs to the first deal's createTime plus this value.
     */
    private static long GROUP_ACTIVITY_TIME = 24 * 60 * 60 *1000L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_build);
        // Binding has to come before initViews and initParams, because both of them use bound
        // views (title_TV, avatar_RV, members_RV).
        ButterKnife.bind(this);
        initViews();
        initParams();
    }

    private void initParams() {
        // If the Intent has no such extra, this stays -1 and no load is ever started.
        this.cur_host_deal_id = getIntent().getIntExtra("data_for_group_order_info_host_deal_id", -1);
        groupOrderPresenter = new GroupOrderPresenter(this);
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading again on every resume means the page shows fresh counts and status when the user
        // comes back to it.
        if(groupOrderPresenter != null && cur_host_deal_id > 0) {
            groupOrderPresenter.doLoadGroupInfo(cur_host_deal_id);
        }
    }

    private void initRv() {
        avatarAdapter = new GroupAvatarAdapter(this);
        avatar_RV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        avatar_RV.setAdapter(avatarAdapter);

        memberAdapter = new GroupMemberAdapter(this);
        members_RV.setLayoutManager(new LinearLayoutManager(this));
        members_RV.setAdapter(memberAdapter);
    }

    private void initViews() {
        title_TV.setText(getResources().getString(R.string.app_name));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is stopped while the page is in the background. It restarts only if the
        // reload on resume finds time left and status 1.
        this.countDown_PCDV.stopCountDown();
    }

    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadGroupOrderInfoResult(GroupOrderInfoEntity entity) {
        if(entity != null) {
            this.groupOrderInfoEntity = entity;
            this.specification_TV.setVisibility(View.GONE);
            if(entity.homeGroupBuy != null) {
                BenImageLoader.displayImage(false, entity.homeGroupBuy.imgUrl, this.prodImage_IV);
                this.prodName_TV.setText(TextUtils.isEmpty(entity.homeGroupBuy.title) ? "" : entity.homeGroupBuy.title);
                this.groupNums_TV.setText(String.format(getResources().getString(R.string.group_order_number), String.valueOf(entity.homeGroupBuy.num)));
                this.price_TV.setText(PriceUtil.getFormatPriceString(entity.homeGroupBuy.price, 16, 12));
                showIngIcon(entity.groupBuyStatus);
                // A null deal list counts as 0 joined members.
                int dealCount = entity.orderDealList == null ? 0 : entity.orderDealList.size();
                // Remaining places are num - dealCount. For example, num 3 with 1 deal leaves 2,
                // so the countdown area shows. With 3 or more deals it is hidden.
                this.countDownContainer_RL.setVisibility(entity.homeGroupBuy.num - dealCount <= 0 ? View.GONE : View.VISIBLE);
                if(entity.homeGroupBuy.num - dealCount <= 0) {
                    this.left_TV.setText(String.format(getResources().getString(R.string.group_order_detail_num_counts), String.valueOf(entity.homeGroupBuy.num)));
                }

                // A full group gets the group_order_detail_num_counts text with num. Otherwise it
                // gets group_order_need_more with the shortfall, for example "2" for num 3 and 1
                // deal.
                setLeftNumTips(entity.homeGroupBuy.num - dealCount <= 0 ? String.format(getResources().getString(R.string.group_order_detail_num_counts), String.valueOf(entity.homeGroupBuy.num)) : String.format(getResources().getString(R.string.group_order_need_more), String.valueOf(entity.homeGroupBuy.num - dealCount)));
                // With no deals the time left is 0. For example, a first deal created 1 hour ago
                // gives 86,400,000 - 3,600,000 = 82,800,000 ms, which is 23 hours.
                long leftTime = dealCount == 0 ? 0 : entity.orderDealList.get(0).createTime - System.currentTimeMillis() + GROUP_ACTIVITY_TIME;
                // Only status 1, which is shown with the in-progress icon, starts a countdown, and
                // only while time is left.
                if(leftTime > 0 && entity.groupBuyStatus == 1) {
                    this.countDown_PCDV.starCountDown(leftTime);
                }
            }

            if(entity.orderDealList != null && entity.orderDealList.size() > 0) {
                List<String> avatarList = new ArrayList<>();
                for(GroupOrderInfoEntity.GroupBuyOrderDealEntity groupBuyOrderDealEntity : entity.orderDealList) {
                    avatarList.add(groupBuyOrderDealEntity.imageUrl);
                }
                if(entity.homeGroupBuy != null && avatarList.size() < entity.homeGroupBuy.num) {
                    // 用占位头像补足到成团人数
                    int placeholderCount = entity.homeGroupBuy.num - avatarList.size();
                    // For example, num 5 with 2 deals appends three "1" entries, so the avatar row
                    // shows five slots.
                    for (int i = 0; i< placeholderCount; i++) {
                        avatarList.add("1");
                    }
                }
                avatarAdapter.setDataItems(avatarList);
                memberAdapter.setDataItems(entity.orderDealList);
            }
        }
    }

    /**
     * Status 1 shows the in-progress image, 2 shows success and -1 shows fail. Any other value
     * leaves the image id at 0 when it is passed to the loader.
     */
    private void showIngIcon(int groupBuyStatus) {
        int imgId = 0;
        switch (groupBuyStatus) {
            case 1:
                imgId = R.mipmap.ic_group_order_ing;
                break;
            case 2:
                imgId = R.mipmap.ic_group_order_success;
                break;
            case -1:
                imgId = R.mipmap.ic_group_order_fail;
                break;
        }
        BenImageLoader.displayImage(false, imgId, this.isSuccess_IV);
    }

    /**
     * Paints only the character at index 2 red (span from 2 up to 3). The tip text must have at
     * least 3 characters, or setSpan throws IndexOutOfBoundsException.
     */
    private void setLeftNumTips(String tips) {

        //使用spannableString
        SpannableString spannableString = new SpannableString(tips);

        //改变片段的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //把相应的属性应用(set)到TextView
        left_TV.setText(spannableString);
        // Setting a transparent highlight on the next line stops the text flashing a colour when
        // it is tapped.
        left_TV.setMovementMethod(LinkMovementMethod.getInstance());
        left_TV.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Invite shares groupOrderInfoEntity, which is null until the first load result arrives.
     */
    @OnClick({R.id.tv_group_build_take_part_in, R.id.tv_group_build_invite_friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_group_build_take_part_in:
                break;
            case R.id.tv_group_build_invite_friends:
                MobShareUtils.shareGroupActivity(this.groupOrderInfoEntity, this);
                break;
        }
    }
}
