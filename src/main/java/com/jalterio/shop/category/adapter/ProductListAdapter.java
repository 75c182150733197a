/*
 * Lists simple products in a RecyclerView using one grid item layout for every row. The adapter
 * owns its list: setDataItems replaces the contents and addMoreDataItems appends a page, and each
 * ends with a full refresh. Each bound holder shows name, price and image from an
 * ISimpleProductEntity and reports add clicks to the listener given through setAddClickListener.
 */
package com.jalterio.shop.category.adapter;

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
import com.jalterio.shop.category.model.ISimpleProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter{

    private boolean isLinearLayout=true;
    private int columnNumber=1;

    /**
     * Created empty in the constructor and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<ISimpleProductEntity> mDatas;
    private Context mContext;

    private ProductItemAddClickListener addClickListener;



    public ProductListAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show. A null argument makes addAll throw after the list has already been cleared.
     */
    public void setDataItems(List<ISimpleProductEntity> dataItems) {
        mDatas.clear();
        mDatas.addAll(dataItems);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows, e.g. 20 rows plus a page of 20 gives 40. Every row is rebound
     * because the whole set is reported changed.
     */
    public void addMoreDataItems(List<ISimpleProductEntity> dataItems) {
        mDatas.addAll(dataItems);
        notifyDataSetChanged();
    }


    /**
     * viewType is not used; every row inflates the same grid item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_product_grid_layout, parent,false);
        return new ProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductItemViewHolder)holder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class ProductItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_adapter_item_product_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_product_recommend)
        TextView recommendReason_TV;
        @BindView(R.id.tv_adapter_item_product_price)
        TextView price_TV;
        @BindView(R.id.iv_adapter_item_product_image)
        ImageView image_IV;
        @BindView(R.id.ll_adapter_item_product_add)
        LinearLayout add_LL;

        public ProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * A null entity leaves the holder's views and add listener as an earlier row set them.
         */
        public void setData(final ISimpleProductEntity entity){
            if(entity != null){
                String productName = entity.getProductName();
                String skuInfo = entity.getProductSkuInfo();
                // Product name and sku info are joined with a space when both are set, e.g. "Tea"
                // and "500g" give "Tea 500g". When one of them is empty, only the other is shown.
                String name = TextUtils.isEmpty(skuInfo) ? productName
                        : TextUtils.isEmpty(productName) ? skuInfo : productName+" "+skuInfo;
                name_TV.setText(TextUtils.isEmpty(name)?"":name);
                price_TV.setText(PriceUtil.getFormatPriceString(entity.getProductPrice()));
                BenImageLoader.displayImage(true,entity.getProductImage(), image_IV);
                add_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(addClickListener!=null){
                            // The entity is captured when the row is bound, while the listener
                            // field is read only when the click happens.
                            addClickListener.onAddClickListener(entity.getProductSkuId());
                        }
                    }
                });
            }
        }
    }


    public interface ProductItemAddClickListener{
        /**
         * Receives the value of getProductSkuId().
         */
        void onAddClickListener(int productSkuId);
    }

    /**
     * Null turns add clicks off; rows bound earlier use the new listener on their next click.
     */
    public void setAddClickListener(ProductItemAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }
}
