/*
 * Shows a list of picture URLs in a RecyclerView, one image per row. setDataItems replaces the
 * list and redraws everything. onBindViewHolder then passes each URL to its holder, which loads it
 * into the row's ImageView through BenImageLoader.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderPicsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Only filled and emptied in place by setDataItems, so it stays non-null from construction on.
     */
    private List<String> mData;

    public RefundOrderPicsAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    /**
     * The old pictures are cleared before the new ones are added, so passing null throws from
     * addAll with the list already empty.
     */
    public void setDataItems(List<String> pics) {
        mData.clear();
        mData.addAll(pics);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_refund_order_pic_item, parent, false);
        return new RefundOrderPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RefundOrderPicViewHolder) holder).setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class RefundOrderPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_refund_order_detail_image)
        ImageView image_IV;
        @BindView(R.id.ll_refund_detail_pic_item_whole)
        LinearLayout whole_LL;


        public RefundOrderPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind, so a recycled row reloads the image for its new URL and gets a
         * fresh click listener on the whole row.
         */
        public void setData(String picUrl) {
            BenImageLoader.displayImage(false, picUrl, image_IV);
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
