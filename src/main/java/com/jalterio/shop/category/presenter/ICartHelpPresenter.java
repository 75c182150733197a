package com.jalterio.shop.category.presenter;

/**
 * Cart actions available to product list screens.
 */
public interface ICartHelpPresenter {

    //add to cart
    void addCartProduct(int skuId, int number);

    //查询购物车数量与否
    void getCurrentCartCount();
}
