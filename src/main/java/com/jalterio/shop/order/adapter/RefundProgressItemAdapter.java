/*
 * Shows refund progress steps in a RecyclerView, one inflated row per ProgressItemEntity.
 * setDataItems copies the given steps into the adapter's own list and redraws everything.
 * onBindViewHolder passes the entity at the row's position to its holder, which fills three text
 * views.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.order.model.ProgressItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of a refund's progress, one row each with status, detail and time.
 */
public class RefundProgressItemAdapter extends RecyclerView.Adapter<RefundProgressItemAdapter.ProgressItemViewHolder> {
    private Context mContext;
    /**
     * Created in the constructor and never reassigned. setDataItems copies element references into
     * it instead of keeping the caller's list, so later changes to that list are not seen.
     */
    private List<ProgressItemEntity> mData;

    public RefundProgressItemAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Replaces all steps and refreshes the list.
     */
    public void setDataItems(List<ProgressItemEntity> items) {
        mData.clear();
        // A null argument just clears the list, leaving zero rows.
        if (items != null) {
            mData.addAll(items);
        }
        // Refreshes every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public ProgressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and the RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_refund_progress_item, parent, false);
        return new ProgressItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgressItemViewHolder holder, int position) {
        // Elements are expected to be non-null, because setData reads the entity's fields
        // directly.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ProgressItemViewHolder extends RecyclerView.ViewHolder {
        TextView status_TV;
        TextView statusDetail_TV;
        TextView checkTime_TV;

        public ProgressItemViewHolder(View itemView) {
            super(itemView);
            status_TV = (TextView) itemView.findViewById(R.id.tv_adapter_item_refund_progress_status);
            statusDetail_TV = (TextView) itemView.findViewById(R.id.tv_adapter_item_refund_progress_detail);
            checkTime_TV = (TextView) itemView.findViewById(R.id.tv_adapter_item_refund_progress_time);
        }

        public void setData(ProgressItemEntity entity) {
            // A null field is shown as empty text, so a row bound earlier never keeps stale text
            // from a previous entity.
            status_TV.setText(entity.status == null ? "" : entity.status);
            statusDetail_TV.setText(entity.statusDetail == null ? "" : entity.statusDetail);
            checkTime_TV.setText(entity.checkTime == null ? "" : entity.checkTime);
        }
    }
}
