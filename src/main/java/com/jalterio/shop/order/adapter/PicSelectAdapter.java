/*
 * Shows picked picture paths behind an add tile. Position 0 is always bound as the add tile and
 * later positions as picture tiles with a delete button, so the entry at index 0 of the list is
 * never drawn as a picture. Tapping the add tile opens the image picker on the context, which must
 * be an Activity. Deletes are reported by position through OnItemClickListener for the owner to
 * handle, and new paths arrive through addItemDatas or setDataItems.
 */
package com.jalterio.shop.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class PicSelectAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * The item count equals this list's size, so index 0 takes the add tile's slot.
     */
    List<String> mDatas;
    public OnItemClickListener onItemClickListener;

    public PicSelectAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setDataItems(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 1 is the add tile and type 2 a picture tile; getItemViewType only returns
        // these two values.
        if (viewType == 1) {
            View addView = LayoutInflater.from(context).inflate(R.layout.adapter_item_add_pic, parent, false);
            viewHolder = new AddPicViewHolder(addView);
        } else if (viewType == 2) {
            View picView = LayoutInflater.from(context).inflate(R.layout.adapter_item_pic, parent, false);
            viewHolder = new PicSelectViewHolder(picView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast matches getItemViewType, which gives type 1 exactly at position 0.
        if (position != 0) {
            String path = mDatas.get(position);
            PicSelectViewHolder picSelectViewHolder = (PicSelectViewHolder) holder;
            picSelectViewHolder.setData(path, position);
        } else {
            AddPicViewHolder viewHolder = (AddPicViewHolder) holder;
            viewHolder.setData(position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 1, though getItemCount then reports zero items.
        if (mDatas.size() > 0) {
            return position == 0 ? 1 : 2;
        }
        return 1;
    }

    /**
     * With two or more entries the path goes just before the last one, so [a, b, c] plus d gives
     * [a, b, d, c]. With zero or one entry it goes to the end.
     */
    public void addItemDatas(String path) {
        if (mDatas.size() > 1) {
            mDatas.add(mDatas.size() - 1, path);
            notifyDataSetChanged();
        } else {
            mDatas.add(path);
            notifyDataSetChanged();
        }
    }

    public class PicSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView pic_IV;
        @BindView(R.id.iv_delete_pic)
        ImageView delete_IV;

        public PicSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String path, final int position) {
            // An empty path leaves the tile unbound, so it keeps any image and delete handler from
            // its earlier use.
            if (!TextUtils.isEmpty(path)) {
                BenImageLoader.displayImage(false, path, pic_IV);
                delete_IV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the position captured at bind time. The adapter removes
                            // nothing itself, so the listener decides what happens to the entry.
                            onItemClickListener.onItemDelete(position);
                        }

                    }
                });
            }
        }
    }

    public class AddPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add_view)
        LinearLayout add_LL;

        @BindView(R.id.iv_add_view)
        ImageView add_IV;

        public AddPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            add_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs context to be an Activity, or the tap throws
                    // ClassCastException.
                    ImagePicker.getInstance().showImagePicView((Activity) context, true, false);
                }
            });
        }

        public void setData(int position) {
            // The add tile hides once the list holds 4 or more entries: at size 3 it is visible,
            // and at size 4 it is gone.
            add_LL.setVisibility(mDatas.size() >= 4 ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only onItemDelete is called from this adapter; nothing here invokes onItemClick.
     */
    public interface OnItemClickListener {
        void onItemDelete(int position);

        void onItemClick();
    }
}
