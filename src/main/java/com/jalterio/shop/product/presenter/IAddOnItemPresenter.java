/*
 * Actions a view can ask of the add-on product list: first and further page loads by warehouse id,
 * adding a SKU, and reading the selected SKU quantities.
 */
package com.jalterio.shop.product.presenter;

import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.util.List;

public interface IAddOnItemPresenter {

    void doLoadProductsByStorageId(String storageId);

    void doAddProductToCart(int id);

    void doAddToOrder(int skuId);

    void doLoadMoreProductsByStorageId(String storageId);

    List<ConfirmSkuSimpleItem> getAllSelectedItem();

}
