/*
 * Groups the ids and quantity of one cart edit, with add defaulting to false.
 */
package com.jalterio.shop.cart.model;

public class CartOperateItemEntity {

    public int shoppingCartId;
    public int productSkuId;
    public int num;
    public int cartItemId;

    public boolean add = false;
}
