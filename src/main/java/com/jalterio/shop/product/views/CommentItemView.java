/*
 * Renders one product review: avatar, creation time, user name, text and a horizontal strip of
 * photos. initViews inflates the layout, binds the fields and attaches a
 * ProductCommentImageAdapter to the RecyclerView. setData then fills the views from a
 * ProductCommentEntity and passes its photoList to that adapter, or hides the view when given
 * null.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.product.adapter.ProductCommentImageAdapter;
import com.jalterio.shop.product.model.ProductCommentEntity;

import java.text.ParseException;

public class CommentItemView extends BenLinearLayout {

    @BindView(R.id.iv_adapter_item_product_comment_avatar)
    ImageView avatar_IV;
    @BindView(R.id.tv_adapter_item_product_comment_create_time)
    TextView createTime_TV;
    @BindView(R.id.tv_adapter_item_product_comment_name)
    TextView name_TV;
    @BindView(R.id.tv_adapter_item_product_comment_content)
    TextView content_TV;
    @BindView(R.id.rv_adapter_item_product_comment_images)
    RecyclerView images_RV;
    ProductCommentImageAdapter imageAdapter;

    public CommentItemView(Context context) {
        super(context);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.adapter_item_product_comment_view, this);
        ButterKnife.bind(this);
        // The adapter is created before initRv because initRv attaches it to images_RV, which the
        // bind call above has just set.
        imageAdapter = new ProductCommentImageAdapter(mContext);
        initRv();
    }

    private void initRv() {
        // The layout manager is horizontal and not reversed, so photos run in list order from the
        // start edge.
        images_RV.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        images_RV.setAdapter(imageAdapter);
    }

    public void setData(ProductCommentEntity entity) {
        if (entity != null) {
            setVisibility(VISIBLE);
            ProductCommentEntity item = entity;
            BenImageLoader.displayImage(true, item.userImgUrl, avatar_IV);
            try {
                createTime_TV.setText(DateTimeUtils.longToString(item.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // TextUtils.isEmpty also treats null as empty, so a missing name or review text shows
            // as an empty string.
            name_TV.setText(TextUtils.isEmpty(item.userName) ? "" : item.userName);
            content_TV.setText(TextUtils.isEmpty(item.originalAssessmentContent1) ? "" : item.originalAssessmentContent1);
            imageAdapter.setDataItems(entity.photoList);
        } else {
            setVisibility(GONE);
        }
    }
}
