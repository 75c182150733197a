/*
 * Shows hot search words, one TextView row each, and reports a tapped word to an
 * OnHotWordClickListener. setDatas replaces the contents and redraws the whole list.
 * onCreateViewHolder inflates a row, and HotViewHolder sets its text and click handler each time
 * the row is bound. The listener is read when the tap happens, so it can be set or changed after
 * rows are shown.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区搜索：热词列表适配器
 * One row per hot word. A tap hands the word to the listener.
 */
public class SearchHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list. setDatas copies the caller's items into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<String> mDatas = new ArrayList<>();
    private OnHotWordClickListener onHotWordClickListener;

    public SearchHotAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies datas into the adapter's own list; datas must not be null.
     */
    public void setDatas(ArrayList<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnHotWordClickListener(OnHotWordClickListener onHotWordClickListener) {
        this.onHotWordClickListener = onHotWordClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_community_search_hot_view, parent, false);
        // Only HotViewHolder is created here, whatever the viewType, which is why the cast in
        // onBindViewHolder holds.
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_community_search_hot_word)
        TextView word_TV;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final String word) {
            // A null word shows as empty text, but the click still passes the original null to the
            // listener.
            word_TV.setText(word == null ? "" : word);
            // The click listener is replaced on each bind, so a recycled row reports its current
            // word.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHotWordClickListener != null) {
                        onHotWordClickListener.onHotClick(word);
                    }
                }
            });
        }
    }

    public interface OnHotWordClickListener {
        void onHotClick(String word);
    }
}
