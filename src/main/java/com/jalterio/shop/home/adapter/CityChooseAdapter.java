/*
 * Shows a list of cities in a RecyclerView, one TextView per city, and reports a tap through the
 * listener. setDataItem replaces the internal list and redraws every row. Each bind sets the name,
 * background and colour again, which resets whatever a recycled cell showed before. It also sets a
 * click handler tied to that city entry. The listener may be set at any time or left null, in
 * which case taps do nothing.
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
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择(城市首页)适配器: one cell per opened city; a tap reports the city's id and name.
 */
public class CityChooseAdapter extends RecyclerView.Adapter<CityChooseAdapter.CityChooseViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and never null; setDataItem copies entries into it rather than keeping
     * the caller's list.
     */
    private List<CitySimpleEntity> mData;
    private CitySelectedListener listener;

    public CityChooseAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Replaces the shown cities with a copy of the given list.
     */
    public void setDataItem(List<CitySimpleEntity> dataItems) {
        mData.clear();
        // A null list just empties the adapter.
        if (dataItems != null) {
            mData.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    public void setListener(CitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public CityChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root is a TextView.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_select_city_item,
                parent, false);
        return new CityChooseViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(CityChooseViewHolder holder, int position) {
        // position is bounded by getItemCount, which reads the same list.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface CitySelectedListener {
        void onCityChoose(int cityId, String name);
    }

    class CityChooseViewHolder extends RecyclerView.ViewHolder {

        TextView name_TV;

        public CityChooseViewHolder(View itemView) {
            super(itemView);
            name_TV = (TextView) itemView;
        }

        public void setData(final CitySimpleEntity entity) {
            // A null or empty city name shows as empty text.
            name_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
            // Every cell gets the unselected look; nothing here marks a chosen city.
            name_TV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_city_no_select));
            name_TV.setTextColor(mContext.getResources().getColor(R.color.color_c3_dark));
            // A new listener is made on each bind and captures this entity, so a recycled cell
            // reports the city it now shows.
            name_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    if (listener != null) {
                        listener.onCityChoose(entity.cityId, entity.cityName);
                    }
                }
            });
        }
    }
}
