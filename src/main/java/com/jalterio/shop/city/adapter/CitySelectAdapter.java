/*
 * RecyclerView adapter that shows cities as short text chips and passes taps back to a listener.
 * setDataItems replaces the adapter's list and refreshes it. Each holder shortens the name, picks
 * a background from the entity's open flag, uses the selected style when the entity is checked,
 * and reports clicks with the position and entity. When there are more than 12 entities, only
 * itemCount rows are shown.
 */
package com.jalterio.shop.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.city.model.BaseCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择适配器
 */

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.AreaViewHolder> {
    private Context context;
    /**
     * The adapter's own list. setDataItems copies the caller's entries into it, so later adds or
     * removes on the caller's list do not change the rows.
     */
    private List<BaseCityEntity> mData;
    /**
     * May be null; clicks are then ignored.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Row count used only when there are more than 12 entities.
     */
    private int itemCount = 12;
    /**
     * Decides whether isOpenProd or isOpen picks each row's background.
     */
    private boolean isForProduct = false;

    public CitySelectAdapter(Context context) {
        this.context = context;
        this.mData = new ArrayList<>();
    }

    public void setDataItems(List<BaseCityEntity> dataItems) {
        mData.clear();
        mData.addAll(dataItems);
        notifyDataSetChanged();
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, or this cast throws.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_select_city_item,
                parent, false);
        AreaViewHolder viewHolder = new AreaViewHolder(textView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // With 30 entities and the default itemCount of 12, 12 rows show; after setItemCount(30),
        // all 30 show. With 5 entities, 5 rows show whatever itemCount is.
        return mData.size() > 12 ? itemCount : mData.size();
    }

    public void setItemCount(int count) {
        // Does not call notifyDataSetChanged, so the new count shows only when the list is next
        // refreshed, for example by setDataItems.
        this.itemCount = count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BaseCityEntity entity);
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        /**
         * The object must be a BaseCityEntity, or the cast below throws.
         */
        public void setData(Object object, final int position) {
            final BaseCityEntity proBean = (BaseCityEntity) object;
            String cityName = proBean.propName;
            // Names longer than 3 characters become the first two plus "..", e.g. "乌鲁木齐" shows
            // "乌鲁..". Shorter names show at most their first two characters, e.g. "广州市" shows
            // "广州".
            if (proBean.propName.length() > 3) {
                cityName = proBean.propName.substring(0, 2) + "..";
            } else {
                // An empty name gives min(2, 0) = 0 and shows empty text.
                cityName = proBean.propName.substring(0, Math.min(2, proBean.propName.length()));
            }
            textView.setText(cityName);
            // A flag equal to 1 gives the normal background; any other value gives the unclickable
            // look. Only the look changes: the click listener below is still set.
            if (isForProduct) {
                textView.setBackgroundDrawable(context.getResources().getDrawable(proBean.isOpenProd == 1 ?
                        R.drawable.bg_city_no_select : R.drawable.bg_city_un_clickable));
            } else {
                textView.setBackgroundDrawable(context.getResources().getDrawable(proBean.isOpen == 1 ?
                        R.drawable.bg_city_no_select : R.drawable.bg_city_un_clickable));
            }

            // Runs after the open-flag choice, so a checked city always shows the selected
            // background.
            if (proBean.isChecked) {
                textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_city_selected));
            }

            textView.setTextColor(context.getResources().getColor(proBean.isChecked ? R.color.color_c7 : R.color
                    .color_c3_dark));

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. The position is the one captured when the row was bound.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, proBean);
                    }
                }
            });
        }
    }

    /**
     * Does not refresh rows, so it affects only rows bound after the call.
     */
    public void setForProduct(boolean isForProduct) {
        this.isForProduct = isForProduct;
    }
}
