/*
 * Shows a group-buy product's details. onCreate reads a serialized GroupProductDetailEntity from
 * the fragment arguments. onCreateView inflates the layout and lets ButterKnife fill the @BindView
 * fields. onViewCreated copies the entity's images, name, recommend reason, price and inventory
 * into those views. The entity field is the state shared between onCreate and onViewCreated, so
 * the arguments must be set before the fragment is created. Tapping the introduce row opens
 * GroupIntroduceActivity.
 */
package com.jalterio.shop.groupbuy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.widget.autobanner.AutoBannerView;

/**
 * 开团Fragment
 */
public class GroupProductDetailFragment extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they hold views only after
     * that call.
     */
    @BindView(R.id.abv_group_product_detail_img) AutoBannerView prodImags_ABV;
    @BindView(R.id.tv_group_product_detail_name) TextView productName_TV;
    @BindView(R.id.tv_group_product_detail_desc) TextView desc_TV;
    @BindView(R.id.tv_group_product_detail_price) TextView price_TV;
    @BindView(R.id.tv_group_product_detail_price_original) TextView originalPrice_TV;
    @BindView(R.id.tv_group_product_detail_manufacture_storage) TextView storage_TV;
    @BindView(R.id.ll_group_product_detail_group_introduce) LinearLayout groupIntroduce_LL;

    private GroupProductDetailEntity detailEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The key must match the one the caller used when filling the arguments. If no such extra
        // exists, the entity stays null and onViewCreated fills none of the views.
        detailEntity = (GroupProductDetailEntity) bundle.getSerializable("data_for_group_product_detail_product_entity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_product_detail, null, false);
        // Binding must happen here, before onViewCreated writes to the bound views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (detailEntity != null) {
            // setData runs only when the SKU has at least one image; a null SKU, a null list or an
            // empty list skips it.
            if (detailEntity.productSku != null &&
                    detailEntity.productSku.imageList != null &&
                    detailEntity.productSku.imageList.size() > 0)
                prodImags_ABV.setData(detailEntity.productSku.imageList);
            prodImags_ABV.startBannerAutoScroll();

            if (detailEntity.productSku != null) {
                if (detailEntity.productSku.product != null) {
                    // A null or empty name or recommend reason falls back to a placeholder text,
                    // and a null product leaves both views untouched.
                    productName_TV.setText(TextUtils.isEmpty(detailEntity.productSku.product.name) ? "暂无名称" : detailEntity.productSku.product.name);
                    desc_TV.setText(TextUtils.isEmpty(detailEntity.productSku.product.recommendReason) ? "暂无描述" : detailEntity.productSku.product.recommendReason);
                }
            }

            price_TV.setText(PriceUtil.getFormatPriceString(detailEntity.price, 20, 14));

            // The inventory is turned into a String and substituted into the resource string, so
            // the resource's placeholder must accept a string, such as %s.
            storage_TV.setText(String.format(getResources().getString(R.string.group_product_detail_storage), String.valueOf(detailEntity.inventory)));
        }
    }

    @OnClick(R.id.ll_group_product_detail_group_introduce)
    public void onClick() {
        // This is an explicit intent with no extras, so the introduce screen receives no product
        // data.
        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupIntroduceActivity.class);
        startActivity(intent);
    }
}
