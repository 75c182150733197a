/*
 * Shows a list of forum boards as rows that each have an image and a name. The constructor copies
 * the given list once. Each bind passes the board at that position to the holder's setData(),
 * which loads the board image or a placeholder, sets the name and attaches a click listener to the
 * whole row.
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
import com.jalterio.shop.community.model.CommunityPlateItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛常用：适配器
 */

public class CommonCommunityFraAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<CommunityPlateItemEntity> mDatas;

    /**
     * data must be non-null, because addAll throws on null. The list is copied, and this adapter
     * has no method to replace the rows afterwards, so changes to the caller's list do not appear.
     */
    public CommonCommunityFraAdapter(Context context, List<CommunityPlateItemEntity> data) {
        this.mDatas = new ArrayList<>();
        this.mContext = context;
        mDatas.clear();
        mDatas.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_community_common_fragment_item, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        viewHolder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_community_common_frag_item)
        ImageView frag_IV;
        @BindView(R.id.tv_community_common_frag_item)
        TextView frag_TV;
        @BindView(R.id.ll_whole_common_commu_frag_item)
        LinearLayout whole_LL;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CommunityPlateItemEntity entity) {
            // A null entity leaves the recycled row showing whatever it held before.
            if (null != entity) {
                // An empty or null plateimg loads the local placeholder resource instead of a URL.
                // Either way an image load runs, so a recycled row does not keep the previous
                // board's image.
                if (TextUtils.isEmpty(entity.plateimg)) {
                    BenImageLoader.displayImage(false, R.mipmap.ic_home_ben_avatar, frag_IV);
                } else {
                    BenImageLoader.displayImage(false, entity.plateimg, frag_IV);
                }
                // A missing name shows empty text rather than the previous row's name.
                frag_TV.setText(TextUtils.isEmpty(entity.platename) ? "" : entity.platename);
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
