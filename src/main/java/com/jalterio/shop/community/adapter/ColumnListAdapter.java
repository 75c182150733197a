/*
 * Lists columns as rows that each show a name and a selection icon. setDataItems() replaces the
 * contents and redraws every row, and each bind copies the entity's forumName and isSelected flag
 * into that row's views.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.community.model.ColumnSimpleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏列表适配器
 */

public class ColumnListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ColumnSimpleEntity> mDatas;

    public ColumnListAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    /**
     * A null list is treated as empty and clears every row. The items are copied, so later changes
     * to the caller's list need another call.
     */
    public void setDataItems(List<ColumnSimpleEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_choose_flate_item_view, parent, false);
        return new ColumnItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnItemViewHolder viewHolder = (ColumnItemViewHolder) holder;
        viewHolder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public class ColumnItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_community_column_item_name)
        TextView columnName_TV;
        @BindView(R.id.iv_community_column_item_select)
        ImageView columnSelectedIcon_IV;

        public ColumnItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * entity must be non-null. The selection is only read here, not changed, so a new
         * selection appears only after the adapter is notified.
         */
        public void setData(ColumnSimpleEntity entity) {
            columnName_TV.setText(TextUtils.isEmpty(entity.forumName) ? "" : entity.forumName);
            columnSelectedIcon_IV.setSelected(entity.isSelected);
        }
    }
}
