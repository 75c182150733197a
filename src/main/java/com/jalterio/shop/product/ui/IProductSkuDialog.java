/*
 * A callback that hands a loaded list of SKU entries to a dialog.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.product.model.ProductSkuEntity;

import java.util.List;

public interface IProductSkuDialog {
    void onLoadSkuListResult(List<ProductSkuEntity> skuList);
}
