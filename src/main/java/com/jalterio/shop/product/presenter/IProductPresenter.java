/*
 * Product page actions: load SKU info and related SKUs, check the favorite state, record a
 * footprint, add to the cart, load the cart and fetch related articles.
 */
package com.jalterio.shop.product.presenter;

public interface IProductPresenter {

    void doLoadProductInfoData(String skuId);

    void doLoadRelativeSkuList(String productId);

    void doCheckIsFavorite(int skuId);

    void doAddFootPrint(int skuId);

    void doAddToCart(int productSkuId, int quantity);

    void doLoadCartList(int userId);

    void doGetRelativeArticle(String productSkuId);

}
