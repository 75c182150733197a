/*
 * Holds one cart entry from the cart list response, plus a local isSelected flag that the
 * presenter reads for checkout, deletion and totals.
 */
package com.jalterio.shop.cart.model;

import com.jalterio.shop.mine.model.ProductEntity;

import java.util.List;

public class CartItemEntity {

    public ProductEntity product;
    public int productId;
    public int salesQuantity;
    public int buyNum;
    public String imageUrls;
    public int inventory;
    public int isDelete;
    public float settlementPrice;
    public float unitPrice;
    public float makePrice;
    public float marketPrice;
    public int productSkuId;
    public String skuSpecification;
    public String skuCode;
    public long createTime;
    public long updateTime;

    public List<String> imageList;

    /**
     * Starts true, so newly built entries count as selected until the user clears them.
     */
    public boolean isSelected = true;
}
