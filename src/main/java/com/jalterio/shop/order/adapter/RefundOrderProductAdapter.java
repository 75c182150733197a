/*
 * Lists the products of one refund in a RecyclerView, one row per SimpleRefundProdItemEntity. The
 * list is replaced with setDatas or extended with addMoreDatas, and each change is followed by a
 * full redraw. onBindViewHolder passes the entity at each position to its holder's setData, which
 * fills in the image, name, specification, quantity and unit price. RefundOrderAdapter gives each
 * of its rows one instance of this adapter and refills it through setDatas on every bind.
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
import com.jalterio.shop.order.model.SimpleRefundProdItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderProductAdapter extends RecyclerView.Adapter<RefundOrderProductAdapter.OrderProductItemViewHolder> {

    public Context mContext;
    /**
     * Assigned only in the constructor; setDatas and addMoreDatas change it in place.
     */
    public List<SimpleRefundProdItemEntity> mDatas;

    /**
     * Starts at -1 and only changes through setRefundId.
     */
    private int refundId = -1;

    public RefundOrderProductAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Clears before adding, so a reused instance shows only the new items. A null argument throws
     * from addAll after the clear, and RefundOrderAdapter passes entity.orderItems straight in.
     */
    public void setDatas(List<SimpleRefundProdItemEntity> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<SimpleRefundProdItemEntity> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public OrderProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_order_product_item_view, parent, false);
        OrderProductItemViewHolder holder = new OrderProductItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderProductItemViewHolder holder, int position) {
        // The adapter is typed, so no cast is needed. A null list element makes setData leave the
        // row's views as they were.
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public class OrderProductItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_adapter_item_order_prod_name)
        TextView prodName_TV;
        @BindView(R.id.tv_adapter_item_order_prod_sku)
        TextView sku_TV;
        @BindView(R.id.tv_adapter_item_order_prod_price)
        TextView prodPrice_TV;
        @BindView(R.id.tv_adapter_item_order_prod_num)
        TextView prodNum_TV;
        @BindView(R.id.rl_adapter_item_order_product_whole)
        RelativeLayout whole_RL;
        @BindView(R.id.iv_adapter_item_order_prod_img)
        ImageView prodImg_IV;

        public OrderProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is written on each bind, so a recycled row shows nothing from its previous
         * product. The specification is reduced to an empty string first, so the name and
         * specification views never show null.
         */
        public void setData(SimpleRefundProdItemEntity entity) {
            if (entity != null) {
                /* 商品图片 */
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(entity.imageUrls), prodImg_IV);
                /* 商品名称 */
                String spepfication = TextUtils.isEmpty(entity.skuSpecification) ? "" : entity.skuSpecification;
                // The name is productName, a space, then the specification. For example, "Shirt"
                // with "Red L" gives "Shirt Red L", and with no specification it gives "Shirt ". An
                // empty or null productName shows the fallback text.
                prodName_TV.setText(TextUtils.isEmpty(entity.productName) ? "暂无名称" : (entity.productName + " " + spepfication));
                /* 规格参数 */
                sku_TV.setText(spepfication);
                /* 购买数量 */
                prodNum_TV.setText(TextUtils.isEmpty(String.valueOf(entity.num)) ? "暂无名称" : String.valueOf(entity.num));
                /* 商品单价 */
                prodPrice_TV.setText(TextUtils.isEmpty(String.valueOf(entity.unitPrice)) ? "暂无价格" : PriceUtil.getFormatPriceString(entity.unitPrice, 13, 10));
                /* 商品视图点击事件 */
                whole_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }
    }
}
