/*
 * Holds the reply to a cart edit; the presenter only checks it is non-null.
 */
package com.jalterio.shop.cart.model;

import java.util.List;

public class CartListOperationResultEntity {

    public int shoppingCartId;
    public int userId;
    public int totalNum;

    public List<CartItemEntity> cartItems;
}
