/*
 * Lists CitySimpleEntity towns by name. On a tap, it passes the tapped entity and the adapter's
 * context to HomeUtils.goToCityMainActivity. setDataItem replaces the list and clearDataItems
 * empties it; both redraw every row. There is no listener to set, so where a tap leads is fixed
 * inside the adapter.
 */
package com.jalterio.shop.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城镇选择适配器: one row per town of the current city; a tap opens that town's city page.
 */
public class TownSelectAdapter extends RecyclerView.Adapter<TownSelectAdapter.TownViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list of the caller's entities. Later changes to the caller's list show
     * only after setDataItem is called again.
     */
    private List<CitySimpleEntity> mData;

    public TownSelectAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Replaces the shown towns with a copy of the given list.
     */
    public void setDataItem(List<CitySimpleEntity> dataItems) {
        mData.clear();
        if (dataItems != null) {
            mData.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    public void clearDataItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public TownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_town_select_item, parent, false);
        return new TownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TownViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TownViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout whole_RL;
        TextView name_TV;

        public TownViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up by id once per holder, not on every bind.
            whole_RL = (RelativeLayout) itemView.findViewById(R.id.rl_adapter_item_town_select_whole);
            name_TV = (TextView) itemView.findViewById(R.id.tv_adapter_item_town_select_name);
        }

        public void setData(final CitySimpleEntity entity) {
            // A null or empty city name shows as blank text.
            name_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
            // The click is taken on the whole row, not only the name. It captures this bind's
            // entity, so a recycled row opens the town it currently shows.
            whole_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeUtils.goToCityMainActivity(mContext, entity);
                }
            });
        }
    }
}
