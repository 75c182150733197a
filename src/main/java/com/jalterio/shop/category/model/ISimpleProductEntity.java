/*
 * Read-only view of a product that ProductResultEntity implements. It exposes the SKU id, image,
 * name, price and SKU info.
 */
package com.jalterio.shop.category.model;

public interface ISimpleProductEntity {

    /**
     * 商品ID
     */
    int getProductSkuId();

    /**
     * 商品图片
     */
    String getProductImage();

    /**
     * 商品名称
     */
    String getProductName();

    /**
     * 商品价格
     */
    float getProductPrice();

    /**
     * 商品属性情况
     */
    String getProductSkuInfo();

}
