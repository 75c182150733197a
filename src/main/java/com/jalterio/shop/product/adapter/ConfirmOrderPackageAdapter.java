/*
 * Lists the packages of an order being confirmed, one row per ConfirmOrderItemEntity, and each row
 * holds a nested RecyclerView of that package's products. Each holder builds its own
 * ConfirmOrderDetailItemProductAdapter once in its constructor. setData hands the package's items
 * to that adapter on each bind, so recycled rows reuse it. The row position picks the
 * package-number icon, and the entity supplies the cold-chain flag and the express name.
 */
package com.jalterio.shop.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalterio.shop.product.model.ConfirmOrderItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderPackageAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<ConfirmOrderItemEntity> mDatas;

    public ConfirmOrderPackageAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<>();
    }

    /**
     * Clears first, so a null items argument throws from addAll after the old packages are
     * removed.
     */
    public void setDataItems(List<ConfirmOrderItemEntity> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void addMoreItems(List<ConfirmOrderItemEntity> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_item_order_package_item_view, parent, false);
        return new ConfirmOrderPackageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is passed on so the holder can number the package icon.
        ConfirmOrderItemEntity item = mDatas.get(position);
        ((ConfirmOrderPackageItemViewHolder)holder).setData(item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class ConfirmOrderPackageItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_adapter_item_confirm_order_package_item_package_icon)
        ImageView packageIcon_IV;

        @BindView(R.id.iv_adapter_item_confirm_order_package_item_code_chain)
        ImageView codeChain_IV;

        @BindView(R.id.iv_adapter_item_confirm_order_package_item_is_group)
        ImageView isT_IV;

        @BindView(R.id.rv_adapter_item_confirm_order_package_item_prods)
        RecyclerView prodsList_RV;

        @BindView(R.id.tv_adapter_item_confirm_order_package_item_logistic_name)
        TextView logisticName_TV;

        /**
         * Created once per holder and kept across binds. Its list is replaced, not appended to, in
         * setData.
         */
        ConfirmOrderDetailItemProductAdapter productAdapter;

        public ConfirmOrderPackageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because initRV uses prodsList_RV, which is null until
            // binding.
            initRV();
        }

        private void initRV() {
            productAdapter = new ConfirmOrderDetailItemProductAdapter(mContext);
            // A LinearLayoutManager built with only a context lays the products out vertically.
            prodsList_RV.setLayoutManager(new LinearLayoutManager(mContext));
            prodsList_RV.setAdapter(productAdapter);
        }

        public void setData(ConfirmOrderItemEntity entity, int position) {
            // Packages are numbered from 1, so adapter position 0 shows the package-1 icon.
            showPackageIcon(position + 1);
            // The group marker is hidden on every bind, whatever the entity holds.
            isT_IV.setVisibility(View.GONE);
            // Only the value 1 shows the cold-chain icon. Any other value hides it.
            codeChain_IV.setVisibility(entity.isColdChain == 1 ? View.VISIBLE : View.GONE);
            // When orderAddress is null the label is not touched and keeps the text from this
            // row's previous bind.
            if(entity.orderAddress != null) {
                logisticName_TV.setText(TextUtils.isEmpty(entity.orderAddress.expressName) ? "" : entity.orderAddress.expressName);
            }
            // entity.items must not be null, because setDataItem clears the list and then calls
            // addAll on it.
            productAdapter.setDataItem(entity.items);
        }

        //显示包裹号
        private void showPackageIcon(int packageNo) {
            int pId;
            // Only numbers 1 to 5 have their own icon. Position 6 gives packageNo 7, which falls
            // to the default and shows the package-1 icon again.
            switch (packageNo) {
                case 1: pId = R.mipmap.ic_order_detail_item_package_1_red_111x111; break;
                case 2: pId = R.mipmap.ic_order_detail_item_package_2_red_111x111; break;
                case 3: pId = R.mipmap.ic_order_detail_item_package_3_red_111x111; break;
                case 4: pId = R.mipmap.ic_order_detail_item_package_4_red_111x111; break;
                case 5: pId = R.mipmap.ic_order_detail_item_package_5_red_111x111; break;
                default: pId = R.mipmap.ic_order_detail_item_package_1_red_111x111; break;
            }
            packageIcon_IV.setImageDrawable(mContext.getResources().getDrawable(pId));
        }
    }
}
