/*
 * Orders grouped by warehouse, each group becoming one storage row on the confirmation screen,
 * with its delivery address, order count, postage and amount totals.
 */
package com.jalterio.shop.product.model;

import java.util.List;

public class ConfirmOrderStorageItemEntity {
    public String deliveryAddress;
    public int orderSize;
    public float totalPostage;
    public int warehouseId;
    public float orderAmount;
    public float paymentAmount;
    public float packageMailAmount;
    public List<ConfirmOrderItemEntity> orders;
}
