/*
 * Shipping info for an order: seller id and name, and express id, name and code.
 */
package com.jalterio.shop.mine.model;

/**
 * Description : 物流实体
 */

public class OrderLogisticEntity {

    public int sellerId;
    public int expressId;
    public String expressCode;
    public String sellerName;
    public String expressName;


}
