/*
 * Shows logistics messages in a RecyclerView, one row per MyMessageEntity. The last row is
 * inflated from a layout with a bottom section. The adapter owns its list: setDataItems replaces
 * it, addMoreDataItems appends to it, and both redraw every row. getItemViewType picks the layout
 * by position and onCreateViewHolder inflates it. onBindViewHolder then hands the entity to
 * WuliuViewHolder.setData, which fills the bound views. Row taps go to the listener stored on the
 * adapter.
 */
package com.jalterio.shop.mine.adapter;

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
import com.jalterio.shop.mine.model.MyMessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WuliuAdapter extends RecyclerView.Adapter<WuliuAdapter.WuliuViewHolder> {

    Context mContext;
    /**
     * Owned by the adapter. Callers' elements are added into this list rather than the caller's
     * list being kept, so later changes to the caller's list do not show until it is passed again.
     */
    List<MyMessageEntity> mDatas;
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks. While it is null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    // 标注是哪个position
    private static final int HAVING_BOTTOM = 0;

    private static final int NO_BOTTOM = 1;

    public interface OnItemClickListener {
        void onitemClick(MyMessageEntity messageEntity);
    }

    public WuliuAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();

    }

    /**
     * 刷新adapter数据
     *
     * @param data
     */
    public void setDataItems(List<MyMessageEntity> data) {
        // data must not be null, because ArrayList.addAll throws on null. An empty list clears all
        // rows.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreDataItems(List<MyMessageEntity> data) {
        // Appending changes which position is last, so the previous last row needs its view type
        // checked again. The full notify makes RecyclerView do that and rebind it.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public WuliuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == HAVING_BOTTOM) {
            // 有尾部的
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_wuliu_bottom, parent, false);
        } else if(viewType == NO_BOTTOM) {
            // 如果不是最后一个,没有尾部
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_wuliu, parent, false);

        }
        return new WuliuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WuliuViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the bottom layout. With three items, position 2 returns
        // HAVING_BOTTOM (0), and positions 0 and 1 return NO_BOTTOM (1).
        return position == mDatas.size() - 1 ? HAVING_BOTTOM : NO_BOTTOM;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class WuliuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView time_TV;

        @BindView(R.id.wuliu_status_title_TV)
        TextView wuliu_title_TV;

        @BindView(R.id.iv_about_show)
        ImageView show_IV;

        @BindView(R.id.tv_content)
        TextView content_TV;

        @BindView(R.id.tv_fahuodi)
        TextView fahuodi_TV;

        @BindView(R.id.ll_adapter_item_product_item_whole_content)
        LinearLayout all_LL;

        public WuliuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final MyMessageEntity myMessageEntity) {
            if (myMessageEntity != null) {
                String time = longToTime(myMessageEntity.sendTime);
                time_TV.setText(time);

                if (myMessageEntity.messageTemplate != null) {
                    wuliu_title_TV.setText(myMessageEntity.messageTemplate.message);
                } else {
                    wuliu_title_TV.setText("");
                }

                // Only the first order item is shown. With no items, the placeholder image and
                // empty texts are set, so a recycled row does not keep an earlier entity's values.
                if (myMessageEntity.orderItem != null && myMessageEntity.orderItem.size() > 0) {
                    if (!TextUtils.isEmpty(myMessageEntity.orderItem.get(0).imageUrls)) {
                        BenImageLoader.displayImage(true, myMessageEntity.orderItem.get(0).imageUrls, show_IV);
                    } else {
                        BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, show_IV);
                    }

                    content_TV.setText(myMessageEntity.orderItem.get(0).productName);
                    fahuodi_TV.setText(myMessageEntity.orderItem.get(0).receiveAddress);
                } else {
                    BenImageLoader.displayImage(false, R.mipmap.loading_wait_ben, show_IV);
                    content_TV.setText("");
                    fahuodi_TV.setText("");
                }

                // A new listener is set on every bind and captures this entity, so a recycled row
                // reports the entity it currently shows.
                all_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onitemClick(myMessageEntity);
                        }
                    }
                });

            }
        }

        // 把毫秒转换成日期
        private String longToTime(long time) {
            Date date = new Date(time);
            // Formats in the device's default time zone and locale as year, month and day, then
            // 24-hour time. A new formatter is built on each call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String dtatTime = sdf.format(date);

            return dtatTime;
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
