/*
 * Single action: load the SKU list for a product id.
 */
package com.jalterio.shop.product.presenter;

public interface IProductSkuPresenter {
    void doLoadSkuList(int proudctId);
}
