/*
 * One item of an order: the product SKU id and name, receiver and address text, and all image URLs
 * held in a single string.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : 订单条目实体
 */

public class OrderItemEntity implements Serializable {

    public int productSkuId;
    public String productName;
    public String detailAddress;
    public String receiverName;
    public String receiveAddress;
    public String imageUrls;
}
