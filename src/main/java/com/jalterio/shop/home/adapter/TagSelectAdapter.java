/*
 * Shows TagEntity items as text cells whose colors and background follow each item's isSelected
 * flag, and reports a tap by adapter position to a listener. The adapter never changes isSelected
 * itself. A tap therefore changes nothing visible until the owner updates the flags and calls
 * setDataItems again, which redraws every cell.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.home.model.TagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择适配器: the grid of article tags in the "more" popup. The selected tag is highlighted, and a
 * tap reports the tag's position, which is also its page index.
 */
public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.TagViewHolder> {

    private Context mContext;
    private List<TagEntity> mData;
    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnTagItemClickListener listener;

    public TagSelectAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Copies the list, but shares the TagEntity objects, so their isSelected flags are read at bind.
     */
    public void setDataItems(List<TagEntity> dataItems) {
        // A null list leaves the grid empty instead of failing.
        mData.clear();
        if (dataItems != null) {
            mData.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnTagItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root is a TextView.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_item_tag_select_item,
                parent, false);
        return new TagViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The position is captured in the cell's click listener. setDataItems always calls
        // notifyDataSetChanged, so every visible cell is rebound and its captured position
        // refreshed.
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnTagItemClickListener {
        void onTagClick(int position);
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tag_TV;

        public TagViewHolder(View itemView) {
            super(itemView);
            tag_TV = (TextView) itemView;
        }

        public void setData(TagEntity entity, final int position) {
            // A null or empty tag name shows as a blank cell.
            tag_TV.setText(TextUtils.isEmpty(entity.tagName) ? "" : entity.tagName);
            // Selected state, text color and background are all set on every bind. A recycled cell
            // may still carry the look of the tag it showed before.
            tag_TV.setSelected(entity.isSelected);
            tag_TV.setTextColor(mContext.getResources().getColor(entity.isSelected ? R.color.color_c7 : R.color.color_c3_dark));
            tag_TV.setBackgroundDrawable(mContext.getResources().getDrawable(entity.isSelected ?
                    R.drawable.bg_city_selected : R.drawable.bg_city_no_select));
            // Each bind sets a new listener, replacing the one left from the cell's earlier
            // position.
            tag_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagClick(position);
                    }
                }
            });
        }
    }
}
