/*
 * Shows the product rows of one order: image, name with spec, quantity and unit price, and each
 * row opens order detail on click. The parent order card calls setDatas with the flattened
 * products and setDeal to choose whether clicks go by deal id or order id. isDeal is one flag for
 * the whole adapter, so it applies to every row of the current list.
 */
package com.jalterio.shop.order.adapter;

import android.content.Context;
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
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.order.model.OrderProductItemEntity;
import com.jalterio.shop.order.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：订单商品适配器
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductItemViewHolder> {

    public Context mContext;
    public List<OrderProductItemEntity> mDatas;

    /**
     * Read when a row is clicked, not when it is bound, so a later setDeal changes where already
     * bound rows lead.
     */
    private boolean isDeal = false;

    public OrderProductAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();

    }

    /**
     * Replaces the rows with the items of prodItems and redraws every row.
     */
    public void setDatas(List<OrderProductItemEntity> prodItems) {
        mDatas.clear();
        mDatas.addAll(prodItems);
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<OrderProductItemEntity> prodItems) {
        mDatas.addAll(prodItems);
        notifyDataSetChanged();
    }

    @Override
    public OrderProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_order_product_item_view, parent, false);
        return new OrderProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderProductItemViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class OrderProductItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_adapter_item_order_product_whole)
        RelativeLayout whole_RL;
        @BindView(R.id.iv_adapter_item_order_prod_img)
        ImageView prodImg_IV;
        @BindView(R.id.tv_adapter_item_order_prod_name)
        TextView prodName_TV;
        @BindView(R.id.tv_adapter_item_order_prod_sku)
        TextView sku_TV;
        @BindView(R.id.tv_adapter_item_order_prod_price)
        TextView prodPrice_TV;
        @BindView(R.id.tv_adapter_item_order_prod_num)
        TextView prodNum_TV;

        public OrderProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry leaves the row showing its previous product.
         */
        public void setData(final OrderProductItemEntity orderProductItemEntity) {
            if (null != orderProductItemEntity) {
                // Only the first image taken from imageUrls is shown.
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage((orderProductItemEntity.imageUrls)), prodImg_IV);
                String spec = TextUtils.isEmpty(orderProductItemEntity.skuSpecification) ? "" : orderProductItemEntity.skuSpecification;
                // A blank name shows the placeholder without the spec. Otherwise the name and spec
                // are joined by a space: name "Tee" and spec "Red L" give "Tee Red L", and a
                // missing spec leaves a trailing space.
                prodName_TV.setText(TextUtils.isEmpty(orderProductItemEntity.productName) ? "暂无名称" : orderProductItemEntity.productName + " " + spec);
                prodNum_TV.setText(TextUtils.isEmpty(String.valueOf(orderProductItemEntity.num)) ? "暂无名称" : String.valueOf(orderProductItemEntity.num));
                prodPrice_TV.setText(TextUtils.isEmpty(String.valueOf(orderProductItemEntity.unitPrice)) ? "暂无价格" : PriceUtil.getFormatPriceString(orderProductItemEntity.unitPrice, 13, 10));
                whole_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is passed along with the chosen id, so the detail screen knows
                        // whether it received a dealId or an orderId.
                        OrderUtils.goToOrderDetail(mContext, isDeal, isDeal ? orderProductItemEntity.dealId : orderProductItemEntity.orderId);
                    }
                });
            }
        }
    }

    /**
     * OrderItemAdapter calls this on each bind, after setDatas and before the nested list is
     * refreshed.
     */
    public void setDeal(boolean isDeal) {
        this.isDeal = isDeal;
    }
}
