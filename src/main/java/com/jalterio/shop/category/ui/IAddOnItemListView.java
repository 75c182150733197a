/*
 * A product list view that can also report the items in the current order.
 */
package com.jalterio.shop.category.ui;

import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.util.List;

public interface IAddOnItemListView extends IProductListView {
    List<ConfirmSkuSimpleItem> getCurOrderItems();
}
