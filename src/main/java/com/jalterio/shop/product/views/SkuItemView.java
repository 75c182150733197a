/*
 * Inflates the layout for one selectable SKU row and keeps the ProductSkuEntity given to setData.
 * No child view in this class is filled from that entity.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.product.model.ProductSkuEntity;

public class SkuItemView extends BenLinearLayout implements View.OnClickListener{

    /**
     * Package-private, so other classes in this package can read it. It stays null until setData
     * runs.
     */
    ProductSkuEntity entity;

    public SkuItemView(Context context) {
        super(context);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.adapter_item_product_sku_selected_view, this);
        ButterKnife.bind(this);
    }

    public void setData(ProductSkuEntity data)
    {
        // Keeps the caller's reference, so changes made later to that object are seen through this
        // field.
        entity = data;
    }

    @Override
    public void onClick(View v) {

    }
}
