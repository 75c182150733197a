/*
 * Shows a product's comment summary: a count line built from a string resource, plus the first
 * comment in the list. A tap anywhere on the view becomes a local broadcast, so another component
 * can open the full comment list. setData needs the child views that initViews inflates and binds,
 * so it must run after initViews.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;

public class ProductDetailCommentsView extends BenLinearLayout implements View.OnClickListener{

    @BindView(R.id.tv_product_detail_comments_num) TextView             commentsNum_TV;
    @BindView(R.id.ll_product_detail_see_more_comments) LinearLayout    seeAllComments_LL;
    @BindView(R.id.CIV_product_detail_comment_item_view) CommentItemView commentItemView_CIV;

    public ProductDetailCommentsView(Context context) {
        super(context);
    }

    public ProductDetailCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_product_detail_comments, this);
        ButterKnife.bind(this);
        // The listener sits on the whole view, not on seeAllComments_LL, so a tap anywhere inside
        // it raises the broadcast.
        setOnClickListener(this);
    }

    /**
     * A null entity hides the whole view. A non-null entity with a null list still shows, with a
     * count of 0. An empty list leaves the item view unchanged. Example: a list of 3 formats the
     * count with 3 and shows element 0.
     */
    public void setData(ProductCommentListResultEntity entity)
    {
        if (entity != null){
            commentsNum_TV.setText(String.format(getResources().getString(R.string.product_detail_comments_num_tips), entity.result != null ? entity.result.size() : 0));
            if (entity.result != null && entity.result.size() >= 1){
                commentItemView_CIV.setData(entity.result.get(0));
            }
        }else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Receivers must register for this exact action string; the intent carries no extras.
        intent.setAction("action_product_detail_click_go_to_comments");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }
}
