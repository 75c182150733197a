/*
 * Payment summary for a deal: ids, creation time, product name and amount.
 */
package com.jalterio.shop.product.model;

public class PayAmountEntity {

    public int dealId;
    public long createTime;
    public int hostDealId;
    public String productName;
    public float dealAmount;
}
