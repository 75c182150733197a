/*
 * Shows group-buy products in a RecyclerView, one row per entity held in mDatas. Callers replace
 * the list with setDatas or append more rows with addMoreData, and both redraw the whole list.
 * Each row is inflated from one layout and its views are bound by Butter Knife in the holder.
 * setData then fills those views and sets a click that opens GroupProductDetailActivity with the
 * row's product id.
 */
package com.jalterio.shop.groupbuy.adapter;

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
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.groupbuy.ui.GroupProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupProductItemAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Created empty in the constructor, so it is non-null unless a caller reassigns this public
     * field.
     */
    public List<GroupProductDetailEntity> mDatas;
    public LayoutInflater mInflater;

    public GroupProductItemAdapter(Context context){

        mContext = context;
        mDatas = new ArrayList<GroupProductDetailEntity>();
        mInflater = LayoutInflater.from(mContext);


    }

    /**
     * Replaces the rows rather than adding to them. list must be non-null, since addAll throws
     * NullPointerException on null.
     */
    public void setDatas(List<GroupProductDetailEntity> list){

        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without clearing them, then redraws every row instead of
     * only the inserted range.
     */
    public void addMoreData(List<GroupProductDetailEntity> list){

        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_home_bxt_item_view,parent,false);
        return new HomeGroupItemViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates only HomeGroupItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((HomeGroupItemViewHolder)holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size():0;
    }

    /**
     * Non-static so that setData and disPlayGroupIcon can use the adapter's mContext for resources
     * and for starting the detail screen.
     */
    public class HomeGroupItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_home_bxt_item_img)
        ImageView image_IV;
        @BindView(R.id.iv_home_bxt_item_t_icon)
        ImageView groupIcon_IV;
        @BindView(R.id.tv_home_bxt_item_t_name)
        TextView tName_TV;
        @BindView(R.id.tv_home_bxt_item_t_description_three)
        TextView reasonThree_TV;
        @BindView(R.id.tv_home_bxt_item_t_description_two)
        TextView reasonTwo_TV;
        @BindView(R.id.tv_home_bxt_item_t_description_one)
        TextView reasonOne_TV;
        @BindView(R.id.tv_home_bxt_item_price)
        TextView price_TV;
        @BindView(R.id.rl_adapter_item_home_bxt_item_whole)
        RelativeLayout itemWhole_RL;
        @BindView(R.id.v_home_bxt_item_divider)
        View divider_V;


        public HomeGroupItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }

        public void setData(final GroupProductDetailEntity entity){

            /**
             * 图片加载
             * */

            BenImageLoader.displayImage(true,entity.imgUrl,image_IV);

            /**
             * 开团人数
             * */

            disPlayGroupIcon(entity.num);

            /**
             * 标签
             * */

            reasonOne_TV.setText(TextUtils.isEmpty(entity.recommendOne)?"":entity.recommendOne);
            // As with the first tag, an empty or null tag is written as an empty string, so a
            // recycled row never keeps an earlier product's text.
            reasonTwo_TV.setText(TextUtils.isEmpty(entity.recommendTwo)?"":entity.recommendTwo);
            reasonThree_TV.setText(TextUtils.isEmpty(entity.recommendThree)?"":entity.recommendThree);

            // A missing title shows a fixed placeholder instead of a blank.
            tName_TV.setText(TextUtils.isEmpty(entity.title)?"暂无产品名称":entity.title);
            price_TV.setText(PriceUtil.getFormatPriceString(entity.price,15,10));

            // The listener is set again on every bind, so a recycled holder opens the product it
            // currently shows. entity is final so that the anonymous class can capture it.
            itemWhole_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.putExtra("data_for_group_product_detail_group_id",entity.id);
                    intent.setClass(mContext,GroupProductDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        private void disPlayGroupIcon(int num){

            int[] icons = new int[]{R.mipmap.ic_home_tuan_2_red_54x140,
                    R.mipmap.ic_home_tuan_3_red_54x140,
                    R.mipmap.ic_home_tuan_4_red_54x140,
                    R.mipmap.ic_home_tuan_5_red_54x140,
                    R.mipmap.ic_home_tuan_6_red_54x140,
                    R.mipmap.ic_home_tuan_7_red_54x140,
                    R.mipmap.ic_home_tuan_8_red_54x140,
                    R.mipmap.ic_home_tuan_9_red_54x140,
                    R.mipmap.ic_home_tuan_10_red_54x140};

            // num must lie between 2 and 10: num 2 selects index 0 and num 10 selects index 8,
            // while any other value throws ArrayIndexOutOfBoundsException.
            groupIcon_IV.setImageDrawable(mContext.getResources().getDrawable(icons[num-2]));
        }
    }
}
