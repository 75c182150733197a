package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.widget.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of round avatars for a group order: one per member, then one empty seat for every place
 * still open. An entry "1" stands for an empty seat.
 */
public class GroupAvatarAdapter extends RecyclerView.Adapter<GroupAvatarAdapter.GroupAvatarViewHolder> {
    /**
     * Value GroupOrderActivity pads the list with for seats nobody has taken yet.
     */
    public static final String EMPTY_SEAT = "1";

    private Context mContext;
    private List<String> dataItems;

    public GroupAvatarAdapter(Context context) {
        this.mContext = context;
        dataItems = new ArrayList<>();
    }

    /**
     * Replaces all avatars and redraws the row.
     */
    public void setDataItems(List<String> data) {
        dataItems.clear();
        if (data != null) {
            dataItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public GroupAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_group_avatar, parent, false);
        return new GroupAvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupAvatarViewHolder holder, int position) {
        holder.setData(dataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return dataItems != null ? dataItems.size() : 0;
    }

    class GroupAvatarViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar_CIV;

        public GroupAvatarViewHolder(View itemView) {
            super(itemView);
            avatar_CIV = (CircleImageView) itemView.findViewById(R.id.civ_adapter_item_group_avatar);
        }

        public void setData(String url) {
            if (EMPTY_SEAT.equals(url)) {
                avatar_CIV.setImageResource(R.mipmap.ic_group_order_avatar_empty);
            } else {
                // A member without a picture gets the default avatar; the loader keeps it when the
                // url is empty.
                avatar_CIV.setImageResource(R.mipmap.ic_mine_user_info_avatar_default);
                if (!TextUtils.isEmpty(url)) {
                    BenImageLoader.displayImage(true, url, avatar_CIV);
                }
            }
        }
    }
}
