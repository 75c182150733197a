/*
 * Callbacks for a product list: the first page, later pages with a flag telling whether more
 * remain, and the items produced when products are added to a confirm order.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;

import com.jalterio.shop.category.model.ISimpleProductEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.util.List;

public interface IProductListView {
    void onLoadProductListResult(List<ISimpleProductEntity> entityList);

    void onLoadMoreProducts(List<ISimpleProductEntity> entityList, boolean isHasMoreData);
    void onAddToConfirmOrderResult(List<ConfirmSkuSimpleItem> confirmItems);



    Context getRealContext();
}
