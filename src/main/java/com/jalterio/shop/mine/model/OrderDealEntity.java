/*
 * One deal of an order: its code, amounts, payment, order and group-buy status, refund flag, user
 * and times.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : 订单实体
 */

public class OrderDealEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms matching across field changes, until the
     * number itself is changed.
     */
    private static final long serialVersionUID = 1L;

    public int dealId;
    public int hostDealId;
    public String dealCode;
    public int orderAmount;
    public float dealAmount;
    public float originalAmount;
    public float postageAmount;
    public int payStatus;
    public int status;
    public int orderStatus;
    public int isDelete;
    public long createTime;
    public long updateTime;
    public int userId;
    public int groupBuyStatus;
    public boolean canRefund;
}
