package com.jalterio.shop.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of a comment (or a refund), one image per cell, from a list of image URLs.
 */
public class ProductCommentImageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mData;

    public ProductCommentImageAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    /**
     * Replaces all pictures and refreshes the list. A null list clears it, since a comment may come
     * without photos.
     */
    public void setDataItems(List<String> pics) {
        mData.clear();
        if (pics != null) {
            mData.addAll(pics);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_product_comment_image_view, parent, false);
        return new CommentImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentImageViewHolder) holder).setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class CommentImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_product_comment_image)
        ImageView image_IV;

        public CommentImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reloads the image on every bind, so a recycled cell shows the URL for its new position.
         */
        public void setData(String picUrl) {
            BenImageLoader.displayImage(true, picUrl, image_IV);
        }
    }
}
