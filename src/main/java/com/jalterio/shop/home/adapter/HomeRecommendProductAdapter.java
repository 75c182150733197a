/*
 * Shows custom recommended products in a RecyclerView. setProdsData replaces the adapter's list
 * and refreshes it, onCreateViewHolder inflates a product row, and onBindViewHolder passes the
 * item at a position to the holder. The holder shows the image, a name built from the product name
 * plus its specification, and the price. On click it opens the product detail by SKU id.
 */
package com.jalterio.shop.home.adapter;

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
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.base.utils.StringUtil;
import com.jalterio.shop.home.model.ProductEntity;
import com.jalterio.shop.product.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商品自定义推荐
 */
public class HomeRecommendProductAdapter extends RecyclerView.Adapter {

    private List<ProductEntity> commendProdsData;
    private Context mContext;

    public HomeRecommendProductAdapter(Context context) {
        mContext = context;
        commendProdsData = new ArrayList<>();
    }

    /**
     * Clears the list and copies the entries in, so the adapter keeps its own list; the refresh
     * redraws all rows.
     */
    public void setProdsData(List<ProductEntity> data) {
        commendProdsData.clear();
        commendProdsData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_item_home_recommend_product_item_view, parent, false);
        return new HomeRecommendProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this cast matches every holder.
        HomeRecommendProductViewHolder realHolder = (HomeRecommendProductViewHolder) holder;
        realHolder.setData(commendProdsData.get(position));
    }

    @Override
    public int getItemCount() {
        return commendProdsData != null ? commendProdsData.size() : 0;
    }

    class HomeRecommendProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_home_recommend_product_img)
        ImageView prodImg_IV;
        @BindView(R.id.tv_adapter_item_home_recommend_product_name)
        TextView prodName_TV;
        @BindView(R.id.tv_adapter_item_home_recommend_product_name_spec)
        TextView prodSpec_TV;
        @BindView(R.id.tv_adapter_item_home_recommend_product_price)
        TextView prodPrice_TV;
        @BindView(R.id.ll_adapter_item_home_recommend_product_whole)
        LinearLayout whole_LL;

        public HomeRecommendProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ProductEntity entity) {
            // A null entry leaves the row untouched, so it keeps whatever the recycled holder
            // showed before.
            if (null != entity) {
                BenImageLoader.displayImage(true, entity.img, prodImg_IV);
                //名称和规格过长时在第7个字符处换行
                if (StringUtil.getChinessLength(entity.name + " " + entity.skuSpecification) > 7) {
                    // The split is at character index 7 of the combined name and spec. For
                    // example, "Oolong Tea 500g" becomes "Oolong " and "Tea 500g" on two lines.
                    String realName = (entity.name + " " + entity.skuSpecification).substring(0, 7) + "\n" + (entity.name + " " + entity.skuSpecification).substring(7);
                    prodName_TV.setText(realName);
                } else {
                    // A null name or specification appears as the word null, because Java string
                    // concatenation turns null into that text.
                    prodName_TV.setText(TextUtils.isEmpty((entity.name + " " + entity.skuSpecification)) ? "" : entity.name + " " + entity.skuSpecification);
                }

                prodPrice_TV.setText(PriceUtil.getFormatPriceString(entity.price, 14, 11));

                // Set on every bind, so the click opens the product now shown in this row.
                whole_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductUtils.goToProductDetail(mContext, String.valueOf(entity.productSkuId));
                    }
                });
            }
        }
    }
}
