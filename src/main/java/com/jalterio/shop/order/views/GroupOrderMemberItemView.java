/*
 * Row view for one member of a group purchase. initViews inflates the layout into this view and
 * binds the fields through ButterKnife, then setData fills in the avatar, name and time and picks
 * the styling. A hostDealId of zero marks the group's creator, whose row shows the creator label
 * and leader icon on a #333333 background with color_c12 text; other members get #efeff4 and
 * color_c2_dark.
 */
package com.jalterio.shop.order.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

public class GroupOrderMemberItemView extends BenLinearLayout {

    @BindView(R.id.iv_adapter_item_group_order_member_avatar)
    CircleImageView avatar_IV;

    @BindView(R.id.tv_adapter_item_group_order_member_name)
    TextView name_TV;

    @BindView(R.id.tv_adapter_item_group_order_member_creator)
    TextView creator_TV;

    @BindView(R.id.tv_adapter_item_group_order_member_time)
    TextView time_TV;

    @BindView(R.id.iv_adapter_item_group_order_member_leader_arrow)
    ImageView leaderIcon_IV;

    @BindView(R.id.rl_adapter_item_group_order_member_container)
    RelativeLayout container_RL;

    public GroupOrderMemberItemView(Context context) {
        super(context);
    }

    public GroupOrderMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflates with this view as root so the layout's views become its children; bind must
        // come after, since it looks the ids up inside this view.
        contentView = inflate(mContext, R.layout.view_group_order_member_item_view, this);
        ButterKnife.bind(this);
    }

    public void setData(GroupOrderInfoEntity.GroupBuyOrderDealEntity entity) {
        // A null entity leaves the row showing whatever it held before.
        if (entity != null) {
            BenImageLoader.displayImage(entity.imageUrl, avatar_IV);
            // A null or empty nickname is shown as empty text.
            name_TV.setText(TextUtils.isEmpty(entity.nickName) ? "" : entity.nickName);
            creator_TV.setVisibility(entity.hostDealId == 0 ? View.VISIBLE : View.GONE);
            leaderIcon_IV.setVisibility(entity.hostDealId == 0 ? View.VISIBLE : View.GONE);
            container_RL.setBackgroundColor(entity.hostDealId == 0 ? Color.parseColor("#333333") : Color.parseColor("#efeff4"));
            name_TV.setTextColor(getResources().getColor(entity.hostDealId == 0 ? R.color.color_c12 : R.color.color_c2_dark));
            creator_TV.setTextColor(getResources().getColor(entity.hostDealId == 0 ? R.color.color_c12 : R.color.color_c2_dark));
            time_TV.setTextColor(getResources().getColor(entity.hostDealId == 0 ? R.color.color_c12 : R.color.color_c2_dark));

            try {
                // The suffix follows the same creator test (opening versus joining the group); if
                // formatting throws ParseException, the time text is left unchanged.
                time_TV.setText(DateTimeUtils.longToStringNoSeconds(entity.createTime) + (entity.hostDealId == 0 ? " 开团" : " 参团"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
