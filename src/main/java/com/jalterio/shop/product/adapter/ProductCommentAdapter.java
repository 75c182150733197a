/*
 * Lists product reviews. Each row shows the reviewer's avatar, name, formatted creation time and
 * review text, plus a four-column grid of review photos. setDatas replaces the copied list and
 * addMore appends to it, and both redraw every row. Each holder owns one
 * ProductCommentImageAdapter, made in its constructor and refilled with the entity's photo list on
 * every bind.
 */
package com.jalterio.shop.product.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.product.model.ProductCommentEntity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter {

    public Context mContext;

    private List<ProductCommentEntity> mDatas;

    public ProductCommentAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<>();
    }

    /**
     * A null data argument throws from addAll after the list has already been cleared.
     */
    public void setDatas(List<ProductCommentEntity> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addMore(List<ProductCommentEntity> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_product_comment_view, parent, false);
        return new ProductCommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductCommentEntity item = mDatas.get(position);
        ((ProductCommentItemViewHolder)holder).setData(item);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class ProductCommentItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_product_comment_avatar)
        ImageView avatar_IV;

        @BindView(R.id.tv_adapter_item_product_comment_name)
        TextView name_TV;

        @BindView(R.id.tv_adapter_item_product_comment_create_time)
        TextView time_TV;

        @BindView(R.id.tv_adapter_item_product_comment_content)
        TextView content_TV;

        @BindView(R.id.rv_adapter_item_product_comment_images)
        RecyclerView images_RV;

        ProductCommentImageAdapter imageAdapter;

        public ProductCommentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created before initRv, which attaches it. In the reverse order the grid would be
            // given a null adapter.
            imageAdapter = new ProductCommentImageAdapter(mContext);
            initRv();
        }

        private void initRv() {
            // Four photos per row, so six photos fill two rows: four, then two.
            images_RV.setLayoutManager(new GridLayoutManager(mContext, 4));
            images_RV.setAdapter(imageAdapter);
        }

        public void setData(ProductCommentEntity entity) {
            // A ParseException from the time formatting is only printed. Avatar and name are
            // already set by then, while text and photos keep their previous values.
            try {
                // A null entity changes nothing, so a recycled row keeps its old content.
                if (entity != null) {
                    BenImageLoader.displayImage(false, entity.userImgUrl, avatar_IV);
                    name_TV.setText(TextUtils.isEmpty(entity.userName) ? "" : entity.userName);
                    // The pattern gives a 24-hour clock with seconds.
                    time_TV.setText(DateTimeUtils.longToString(entity.createTime, "yyyy-MM-dd HH:mm:ss"));
                    content_TV.setText(TextUtils.isEmpty(entity.originalAssessmentContent1) ? "" : entity.originalAssessmentContent1);
                    imageAdapter.setDataItems(entity.photoList);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
