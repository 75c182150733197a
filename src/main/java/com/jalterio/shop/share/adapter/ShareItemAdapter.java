/*
 * RecyclerView adapter that shows the share targets from ShareController, one item per entry with
 * its icon and name. It reports the tapped entry's platform type to a ShareItemClickListener. The
 * adapter keeps its own copy of the items, so setDataItems replaces them and refreshes the whole
 * list.
 */
package com.jalterio.shop.share.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.jalterio.shop.share.ShareController;
import com.jalterio.shop.share.model.ShareItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享item的adapter
 */
public class ShareItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    //分享条目
    private List<ShareItemEntity> mDatas;
    ShareItemClickListener listener;
    public ShareItemAdapter(Context context){
        this.mContext=context;
        mDatas=new ArrayList<ShareItemEntity>();
        // Seeds the list with the controller's entries. Because this is a copy, later changes to
        // the controller's list only show after setDataItems runs again.
        setDataItems(ShareController.getInstance().getShareItems());
    }

    public void setDataItems(List<ShareItemEntity> items){
        // Clearing before addAll replaces the items instead of appending; passing null makes
        // addAll throw.
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_item_share_ite_view,parent,false);
        return new ShareItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareItemViewHolder shareItemViewHolder=(ShareItemViewHolder)holder;
        // The cast holds because every holder is created in onCreateViewHolder.
        shareItemViewHolder.setData( mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }


    class ShareItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_adapter_item_share_pic)
        ImageView pic_IV;
        @BindView(R.id.tv_adapter_item_share_platform_name)
        TextView name_TV;
        @BindView(R.id.ll_adapter_item_share_item_whole)
        LinearLayout whole_LL;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through this holder's ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ShareItemEntity entity){
            if(entity==null)
                return;
            BenImageLoader.displayImage(false, entity.iconId, pic_IV);
            name_TV.setText(entity.platFormName);
            whole_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener also works after items
                    // are bound. With no listener set, taps do nothing.
                    if(listener!=null)
                        listener.onShareItemClick(entity.platformType);
                }
            });
        }

    }

    public void setListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    public interface ShareItemClickListener{
        public void onShareItemClick(int platformtype);
    }
}
