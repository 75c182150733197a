/*
 * Shows the products of an order as rows in a RecyclerView, one OrderProductItemEntity per row.
 * Callers hand lists to setDatas or addMoreDatas, which copy the entries into mDatas and trigger a
 * full refresh. The RecyclerView then asks getItemCount, creates rows through onCreateViewHolder
 * and fills them in onBindViewHolder, which passes the entry at that position to the holder's
 * setData. ButterKnife binds the row views when each holder is built.
 */
package com.jalterio.shop.refund.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class RefundApplyProductAdapter  extends RecyclerView.Adapter<RefundApplyProductAdapter.OrderProductItemViewHolder> {

    public Context mContext;

    /**
     * Backing list owned by the adapter. It starts empty, and setDatas replaces its contents
     * rather than the list itself, so this reference stays the same.
     */
    public List<OrderProductItemEntity> mDatas;

    private int refundId=-1;

    public RefundApplyProductAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Clears, then copies every entry of datas, so later changes to the caller's list are not
     * seen. A null argument makes addAll throw NullPointerException after the clear has already
     * emptied the rows.
     */
    public void setDatas(List<OrderProductItemEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, but the whole list is redrawn, not only the new range.
     */
    public void addMoreDatas(List<OrderProductItemEntity> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public OrderProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // parent, while parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_order_product_item_view, parent, false);
        OrderProductItemViewHolder holder = new OrderProductItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderProductItemViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The null guard returns zero rows. mDatas is set in the constructor, so it is null only
        // if the public field is reassigned.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public class OrderProductItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_adapter_item_order_product_whole)
        RelativeLayout whole_RL;

        @BindView(R.id.iv_adapter_item_order_prod_img)
        ImageView prodImg_IV;

        @BindView(R.id.tv_adapter_item_order_prod_name)
        TextView prodName_TV;

        @BindView(R.id.tv_adapter_item_order_prod_price)
        TextView prodPrice_TV;

        @BindView(R.id.tv_adapter_item_order_prod_num)
        TextView prodNum_TV;

        @BindView(R.id.tv_adapter_item_order_prod_sku)
        TextView sku_TV;

        public OrderProductItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above, so the row layout must contain all six ids.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry leaves the row untouched, so a recycled row keeps showing whatever it was
         * last bound to.
         */
        public void setData(final OrderProductItemEntity data) {
            if (data != null) {
                // Only the first image from imageUrls, as picked by
                // PicUrlConvertUtil.getFirstImage, is loaded into the thumbnail.
                BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(data.imageUrls), prodImg_IV);
                // An empty or null specification becomes "" so it can be concatenated and shown
                // without printing "null".
                String sku = TextUtils.isEmpty(data.skuSpecification) ? "" : data.skuSpecification;
                // The name line appends the SKU after a space; for example, productName "Shirt"
                // with skuSpecification "Red L" gives "Shirt Red L". An empty name shows the
                // fallback text alone, without the SKU.
                prodName_TV.setText(TextUtils.isEmpty(data.productName) ? "暂无名称" : data.productName + " " + sku);
                sku_TV.setText(sku);
                prodNum_TV.setText(TextUtils.isEmpty(String.valueOf(data.num)) ? "暂无名称" : String.valueOf(data.num));
                prodPrice_TV.setText(TextUtils.isEmpty(String.valueOf(data.unitPrice)) ? "暂无价格" : PriceUtil.getFormatPriceString(data.unitPrice,13,10));
                whole_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }

    }
}
