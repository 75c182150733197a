/*
 * Shows the products of one order package in a RecyclerView. Each row shows an image, the name
 * with its SKU specification, the quantity and the unit price, and a tap opens the product detail
 * for that SKU id. Entries are copied into mDatas: setDataItem replaces them and addMoreDataItem
 * appends, and both redraw every row. onCreateViewHolder inflates the row, whose holder is bound
 * by ButterKnife, and onBindViewHolder passes the entry to the holder's setData.
 */
package com.jalterio.shop.product.adapter;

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
import com.jalterio.shop.product.model.ConfirmOrderItemProductItemEntity;
import com.jalterio.shop.product.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderDetailItemProductAdapter extends RecyclerView.Adapter {

    public Context mContext;

    public List<ConfirmOrderItemProductItemEntity> mDatas;

    /**
     * Clears before copying, so passing mDatas itself leaves the list empty, and a null argument
     * throws from addAll after the old rows are already gone.
     */
    public void setDataItem(List<ConfirmOrderItemProductItemEntity> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows instead of notifying only the appended range.
     */
    public void addMoreDataItem(List<ConfirmOrderItemProductItemEntity> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public ConfirmOrderDetailItemProductAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_item_confirm_order_item_product_item_view, parent, false);
        return new OrderDetailItemProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener can capture this row's entity. The listener is
        // replaced on every bind, so a recycled view opens its current item.
        final ConfirmOrderItemProductItemEntity orderDetailEntity = mDatas.get(position);
        ((OrderDetailItemProductViewHolder) holder).setData(orderDetailEntity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductUtils.goToProductDetail(mContext, String.valueOf(orderDetailEntity.productSkuId));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers mDatas being replaced with null through the public field.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class OrderDetailItemProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_adapter_item_confirm_order_item_prod_img)
        ImageView prodImg_IV;

        @BindView(R.id.tv_adapter_item_confirm_order_item_prod_name)
        TextView prodName_TV;

        @BindView(R.id.tv_adapter_item_confirm_order_item_prod_sku)
        TextView prodSku_TV;

        @BindView(R.id.tv_adapter_item_confirm_order_item_prod_price)
        TextView prodPrice_TV;

        @BindView(R.id.tv_adapter_item_confirm_order_item_prod_num)
        TextView prodNum_TV;

        public OrderDetailItemProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ConfirmOrderItemProductItemEntity entity) {
            // With a null entity or productSku nothing is set, so a recycled row keeps the content
            // of its previous bind.
            if(entity != null && entity.productSku != null) {
                BenImageLoader.displayImage(true,
                        PicUrlConvertUtil.getFirstImage(entity.imageUrls), prodImg_IV);

                String productProp = TextUtils.isEmpty(entity.productSku.skuSpecification) ? "" : entity.productSku.skuSpecification;
                // The + binds tighter than the ternary, so the else branch is name, space and
                // spec: "Tea" with spec "500g" gives "Tea 500g", and an empty spec gives "Tea ".
                prodName_TV.setText(TextUtils.isEmpty(entity.productName) ? "暂无名称" : entity.productName + " " + productProp);
                // For a numeric field, String.valueOf never returns an empty string, so this
                // fallback and the one for price on the next line are not reached.
                prodNum_TV.setText(TextUtils.isEmpty(String.valueOf(entity.num)) ? "暂无名称" : String.valueOf(entity.num));
                prodPrice_TV.setText(TextUtils.isEmpty(String.valueOf(entity.unitPrice)) ? "暂无价格" :
                        PriceUtil.getFormatPriceString(entity.unitPrice, 13, 10));

            }
        }
    }
}
