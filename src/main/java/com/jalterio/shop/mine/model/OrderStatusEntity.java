/*
 * Pairs an order status code with its statusCount.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : 订单状态
 */

public class OrderStatusEntity implements Serializable {

    public int status;
    public int statusCount;

}
