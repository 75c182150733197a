/*
 * Delivery address data attached to an order, together with postage, package number, float package
 * total, and receive and cash flags.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : 订单地址实体
 */

public class OrderAddressEntity implements Serializable {
    /**
     * The value is fixed at 1, so Java serialization compares this number rather than one computed
     * from the fields.
     */
    private static final long serialVersionUID = 1L;

    public int orderAddressId;
    public int orderId;
    public int userAddressId;
    public String receiveAddress;
    public String receiverName;
    public String mobile;
    public String detailAddress;
    public long createTime;
    public long updateTime;
    public int postage;
    public int regionId;
    public int isReceive;
    public String pacakgeNo;
    public float packageTotalPrice;
    public int dealId;
    public int cashStatus;
}
