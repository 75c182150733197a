/*
 * Contract for a product list filtered by prop id and kind id, with paging and adding one SKU to
 * the cart.
 */
package com.jalterio.shop.category.presenter;

public interface IProductListPresenter {

    void doLoadProductList(int propId, int kindPropId);

    void doLoadMoreProducts();

    //add to cart
    void doAddProductToCart(int skuId);



}
