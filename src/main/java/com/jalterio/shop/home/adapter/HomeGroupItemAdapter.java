/*
 * Lists group-buy products in a RecyclerView. setDatas replaces one shared list and addMoreData
 * appends to it, each followed by a full refresh, and onBindViewHolder hands the item at a
 * position to its holder. The holder fills in the image, a group size badge, up to three
 * recommendation texts, the title and the price. On click it opens the group product detail screen
 * with the entry's id.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.groupbuy.ui.GroupProductDetailActivity;
import com.jalterio.shop.home.model.GroupProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 本小糖 - 拼团 - Adapter
 */
public class HomeGroupItemAdapter extends RecyclerView.Adapter {

    public Context mContext;

    public LayoutInflater mInflater;

    public List<GroupProductEntity> mDatas;

    public HomeGroupItemAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     * @param groupProductList
     */
    public void setDatas(List<GroupProductEntity> groupProductList) {
        mDatas.clear();
        mDatas.addAll(groupProductList);
        notifyDataSetChanged();
    }

    /**
     * 新增数据
     * @param groupProductList
     */
    public void addMoreData(List<GroupProductEntity> groupProductList) {
        // Appends after the current entries, as for loading further pages; the whole list is
        // redrawn rather than only the new range.
        mDatas.addAll(groupProductList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout and one holder type exist, which is why onBindViewHolder can cast
        // without checking the view type.
        View view = mInflater.inflate(R.layout.layout_home_bxt_item_view, parent, false);
        return new HomeGroupItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeGroupItemViewHolder realHolder = (HomeGroupItemViewHolder) holder;
        realHolder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class HomeGroupItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_bxt_item_img)
        ImageView image_IV;
        @BindView(R.id.iv_home_bxt_item_t_icon)
        ImageView groupIcon_IV;
        @BindView(R.id.tv_home_bxt_item_t_name)
        TextView tName_TV;
        @BindView(R.id.tv_home_bxt_item_t_description_three)
        TextView reasonThree_TV;//拼团标签3
        @BindView(R.id.tv_home_bxt_item_t_description_two)
        TextView reasonTwo_TV;//拼团标签2
        @BindView(R.id.tv_home_bxt_item_t_description_one)
        TextView reasonOne_TV;//拼团标签1
        @BindView(R.id.tv_home_bxt_item_price)
        TextView price_TV;//商品价格
        @BindView(R.id.rl_adapter_item_home_bxt_item_whole)
        RelativeLayout itemWhole_RL;
        @BindView(R.id.v_home_bxt_item_divider)
        View divider_V;

        /**
         * Badge images for group sizes 2 through 10 in ascending order, so the index is the size
         * minus 2.
         */
        int[] icons = {
                R.mipmap.ic_home_tuan_2_red_54x140,
                R.mipmap.ic_home_tuan_3_red_54x140,
                R.mipmap.ic_home_tuan_4_red_54x140,
                R.mipmap.ic_home_tuan_5_red_54x140,
                R.mipmap.ic_home_tuan_6_red_54x140,
                R.mipmap.ic_home_tuan_7_red_54x140,
                R.mipmap.ic_home_tuan_8_red_54x140,
                R.mipmap.ic_home_tuan_9_red_54x140,
                R.mipmap.ic_home_tuan_10_red_54x140
        };

        public HomeGroupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final GroupProductEntity entity) {
            BenImageLoader.displayImage(true, entity.imgUrl, image_IV);
            disPlayGroupIcon(entity.num);

            // Empty texts are set explicitly as "", so a recycled row does not keep the previous
            // product's recommendation.
            reasonOne_TV.setText(TextUtils.isEmpty(entity.recommendOne) ? "" : entity.recommendOne);
            reasonTwo_TV.setText(TextUtils.isEmpty(entity.recommendTwo) ? "" : entity.recommendTwo);
            reasonThree_TV.setText(TextUtils.isEmpty(entity.recommendThree) ? "" : entity.recommendThree);

            // A missing title shows a fixed placeholder text instead of an empty name.
            tName_TV.setText(TextUtils.isEmpty(entity.title) ? "暂无产品名称" : entity.title);
            price_TV.setText(PriceUtil.getFormatPriceString(entity.price, 15, 10));

            // The listener is replaced on every bind, so the click always refers to the entity now
            // shown in this row.
            itemWhole_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The group id travels under this extra key, and the receiving screen must
                    // read the same key.
                    intent.putExtra("data_for_group_product_detail_group_id", entity.id);
                    intent.setClass(mContext, GroupProductDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        private void disPlayGroupIcon(int num) {
            // Maps the group size to a badge: num 2 gives index 0, num 5 gives index 3 (the
            // 5-person icon), and num 10 gives index 8, the last one. Sizes outside 2 to 10 fall
            // outside the array and throw ArrayIndexOutOfBoundsException.
            groupIcon_IV.setImageDrawable(mContext.getResources().getDrawable(icons[num - 2]));
        }
    }
}
