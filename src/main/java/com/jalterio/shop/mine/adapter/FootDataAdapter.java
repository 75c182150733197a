/*
 * Displays a read-only list of browsed products, each row showing the first image, the name, the
 * net weight and the market price. The items handed to the constructor are copied into a list the
 * adapter owns. Rows have no click or swipe handling. Each bind reads productSku, its product and
 * its imageList directly.
 */
package com.jalterio.shop.mine.adapter;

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
import com.jalterio.shop.mine.model.FootPrintResultEntity;

import java.util.ArrayList;
import java.util.List;

public class FootDataAdapter extends RecyclerView.Adapter<FootDataAdapter.FootPrintItemHolder> {
    /**
     * The adapter owns this list, and it is never null after construction.
     */
    private List<FootPrintResultEntity.PrintProductItemEntity> mDatas;
    private Context context;
    public FootDataAdapter(Context context , List<FootPrintResultEntity.PrintProductItemEntity> mDatas){
        this.context = context;
        // Copies the given items, if any, into a list that the adapter owns.
        this.mDatas = new ArrayList<>();
        if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
    }

    /**
     * Replaces the contents and redraws every row. datas must be non-null, or the list is left
     * cleared when addAll throws.
     */
    private void setDataItems(List<FootPrintResultEntity.PrintProductItemEntity>  datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public FootPrintItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_my_foot_print_item, parent, false);
        FootPrintItemHolder viewHolder = new FootPrintItemHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FootPrintItemHolder holder, int position) {
        // The holder fills its views from the item at this position.
        holder.refreshDataUI(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // mDatas is set in the constructor and never reassigned, so this returns its size.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class FootPrintItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_adapter_item_foot_print_image)
        ImageView image_IV;
        @BindView(R.id.tv_adapter_item_foot_print_name)
        TextView name_TV;
        @BindView(R.id.tv_adapter_item_foot_print_weight)
        TextView weight_TV;
        @BindView(R.id.tv_adapter_item_foot_print_price)
        TextView price_TV;

        public FootPrintItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects productSku, its product and a non-empty imageList, because each is dereferenced
         * with no check. The image is always the first entry of imageList.
         */
        public void refreshDataUI(FootPrintResultEntity.PrintProductItemEntity entity){
            BenImageLoader.displayImage(true, entity.productSku.imageList.get(0), image_IV);
            String product_name = entity.productSku.product.name;
            // An empty or null name or weight is shown as "".
            name_TV.setText(TextUtils.isEmpty(product_name)?"":product_name);
            String weight  = entity.productSku.netWeight;
            weight_TV.setText(TextUtils.isEmpty(weight)?"":weight);
            String price = String.valueOf(entity.productSku.marketPrice);
            price_TV.setText(TextUtils.isEmpty(price)?"暂无售价":price);
        }
    }
}
