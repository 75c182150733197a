/*
 * Backs a grid of community plates: each cell shows a plate's icon and name, and a tap on the cell
 * opens that plate's topic list through CommunityUtil.goToCommunityList. setDatas replaces the
 * adapter's list and redraws everything. onCreateViewHolder inflates the same cell layout for
 * every position, and onBindViewHolder hands the entity at that position to the holder's setData.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.utils.CommunityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区首页：板块宫格适配器
 * One cell per plate with its icon and name. A tap opens that plate's topic list.
 */
public class FlateCommunityItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list object is never replaced, so setDatas copies into it, and later adds or removes on
     * the caller's list do not reach the adapter.
     */
    private List<CommunityPlateListEntity> mDatas = new ArrayList<>();

    public FlateCommunityItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies datas into the adapter's own list; datas must not be null.
     */
    public void setDatas(List<CommunityPlateListEntity> datas) {
        // An empty datas leaves the grid empty; a null one throws from addAll after the old items
        // are already cleared.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_plate_view, parent, false);
        return new PlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PlateViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class PlateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_community_plate_icon)
        ImageView icon_IV;
        @BindView(R.id.tv_community_plate_name)
        TextView name_TV;
        @BindView(R.id.ll_community_plate_whole)
        LinearLayout whole_LL;

        public PlateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final CommunityPlateListEntity entity) {
            // A null entity leaves the recycled cell showing whatever it held before.
            if (entity == null) {
                return;
            }
            // Both branches set an image, so a recycled cell does not keep the icon of the plate
            // it showed before.
            if (TextUtils.isEmpty(entity.icon)) {
                BenImageLoader.displayImage(R.mipmap.ic_home_ben_avatar, icon_IV);
            } else {
                BenImageLoader.displayImage(entity.icon, icon_IV);
            }
            name_TV.setText(TextUtils.isEmpty(entity.name) ? "" : entity.name);
            // A new listener capturing this entity is set on each bind, so a recycled cell opens
            // the plate it now shows.
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunityUtil.goToCommunityList(mContext, entity.name, entity.id);
                }
            });
        }
    }
}
