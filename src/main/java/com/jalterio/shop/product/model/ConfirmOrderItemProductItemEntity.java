/*
 * One product line inside a package: display name, image and attributes, SKU id, prices, quantity,
 * seller, weight and the full SKU record.
 */
package com.jalterio.shop.product.model;

public class ConfirmOrderItemProductItemEntity {
    public String productName; //商品名称
    public String imageUrls;
    public String productProp; //商品属性
    public int productSkuId;
    public float unitPrice; //单价
    public float marketPrice; //市场价格
    public int num;
    public int sellerId;
    public int totalWeight; //总重量

    public ProductSkuEntity productSku;

}
