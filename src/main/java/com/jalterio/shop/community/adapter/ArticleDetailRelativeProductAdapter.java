/*
 * Shows the products related to an article as rows with an image, a name, a specification, a price
 * and a buy button. setDataItem() copies the given list into mData and redraws all rows.
 * onBindViewHolder() hands the item at each position to the holder's setData(), which fills the
 * views and wires the button to open that product's detail page.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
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
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.product.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情：相关商品item适配器
 */

public class ArticleDetailRelativeProductAdapter extends RecyclerView.Adapter {

    /**
     * Owned list of rows that is never null: the constructor creates it, and setDataItem only
     * clears and refills it.
     */
    private List<FlateDetailBean.RelativeProduct> mData;
    private Context mContext;

    public ArticleDetailRelativeProductAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    /**
     * data must be non-null, because addAll throws on null. The items are copied, so later changes
     * to the caller's list need another call.
     */
    public void setDataItem(List<FlateDetailBean.RelativeProduct> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_flate_content_relative_products, parent, false);
        return new ArticleRelativeProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleRelativeProductViewHolder viewHolder = (ArticleRelativeProductViewHolder) holder;
        FlateDetailBean.RelativeProduct item = mData.get(position);
        viewHolder.setData(item);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ArticleRelativeProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adapter_item_article_relative_product_item_image)
        ImageView image_IV;
        @BindView(R.id.tv_adapter_item_article_relative_product_item_name)
        TextView productName_TV;
        @BindView(R.id.tv_adapter_item_article_relative_product_item_specification)
        TextView sku_TV;
        @BindView(R.id.tv_adapter_item_article_relative_product_item_price)
        TextView price_TV;
        @BindView(R.id.tv_adapter_item_article_relative_product_item_buy)
        TextView buy_TV;

        public ArticleRelativeProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled holder gets a fresh click listener tied to the current
         * item. A null item leaves the previous row's contents in place.
         */
        public void setData(final FlateDetailBean.RelativeProduct item) {
            if (item != null) {
                // 加载图片
                String url = PicUrlConvertUtil.getFirstImage(item.imageUrls);
                BenImageLoader.displayImage(url, image_IV);
                // 商品名
                productName_TV.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                // sku
                sku_TV.setText("规格：" + (TextUtils.isEmpty(item.skuSpecification) ? "" : item.skuSpecification));
                // 价格
                price_TV.setText(PriceUtil.getFormatPriceString(item.unitPrice, 20, 10));
                // 去购买
                buy_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A productSkuId of 0 or less makes the button do nothing. Otherwise the
                        // id is passed as a decimal string; for example, 1024 becomes "1024".
                        if (item.productSkuId > 0) {
                            ProductUtils.goToProductDetail(mContext, String.valueOf(item.productSkuId));
                        }
                    }
                });
            }
        }
    }

}
