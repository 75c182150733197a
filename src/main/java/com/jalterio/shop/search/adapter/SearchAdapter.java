/*
 * Shows product search results in a RecyclerView with one row type. Callers replace, append or
 * clear the backing list, and each of these is followed by a full refresh. Each row holder fills
 * the image, the name with SKU text and the formatted price from a SimpleProductEntity. Tapping
 * the add area sends a local broadcast carrying the entity, and tapping the row opens product
 * detail by SKU id.
 */
package com.jalterio.shop.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.product.utils.ProductUtils;
import com.jalterio.shop.search.model.SimpleProductEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SimpleProductEntity> mDatas;

    public SearchAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Replaces the whole list, so a new search shows only its first page. items must not be null,
     * because addAll iterates it.
     */
    public void setDataItems(List<SimpleProductEntity> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current items. notifyDataSetChanged redraws every row
     * rather than only the inserted range.
     */
    public void addMoreDataItems(List<SimpleProductEntity> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void clearDataItems() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_search_result_item, parent,
                false);
        return new SearchResultItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchResultItemViewHolder) holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return null != mDatas ? mDatas.size() : 0;
    }

    class SearchResultItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_search_result_product_image)
        ImageView prodImage_IV;
        @BindView(R.id.tv_adapter_item_search_result_product_name)
        TextView prodName_TV;
        @BindView(R.id.tv_adapter_item_search_result_product_sku)
        TextView prodSkuString_TV;
        @BindView(R.id.tv_adapter_item_search_result_product_price)
        TextView prodPrice_TV;
        @BindView(R.id.rl_adapter_item_search_result_add)
        RelativeLayout addToCart_RL;
        @BindView(R.id.rl_adapter_item_search_result_product_whole)
        RelativeLayout whole_RL;

        public SearchResultItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once and reuses them
            // across rebinds.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind. Both click listeners are set again here, so a recycled holder's taps
         * refer to the item it now shows, not the one it held before.
         */
        public void setData(final SimpleProductEntity productEntity) {
            // 设置图片
            BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(productEntity.imageurls),
                    prodImage_IV);
            // 设置产品名
            String skuSpecificationString = TextUtils.isEmpty(productEntity.skuspecification) ? ""
                    : productEntity.skuspecification;
            // An empty name blanks the whole label even when SKU text exists. Otherwise the name,
            // a space and the SKU text are joined: name "Tea" with SKU "500g" gives "Tea 500g",
            // and an empty SKU gives "Tea " with a trailing space.
            prodName_TV.setText(TextUtils.isEmpty(productEntity.name) ? ""
                    : productEntity.name + " " + skuSpecificationString);
            // 设置价格
            prodPrice_TV.setText(PriceUtil.getFormatPriceString(productEntity.unitprice, 16, 12));
            // 设置加入购物车按钮点击事件
            addToCart_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("action_search_result_item_add_to_cart");
                    // The entity can go into the intent because SimpleProductEntity is
                    // Serializable; receivers of this action read it back under this key.
                    intent.putExtra("data_for_search_result_fragment_item_entity", productEntity);
                    LocalBroadcasts.sendLocalBroadcast(intent);
                }
            });
            // 设置商品项点击跳转事件
            whole_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The int SKU id is passed as text, so 1024 becomes "1024".
                    ProductUtils.goToProductDetail(mContext, String.valueOf(productEntity.productskuid));
                }
            });
        }
    }

}
