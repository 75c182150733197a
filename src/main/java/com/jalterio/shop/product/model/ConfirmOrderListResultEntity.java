/*
 * Result of placing an order, which ConfirmOrderPresenter passes to the view's onAddOrderResult:
 * deal id and code, payment and postage totals, item count and package orders.
 */
package com.jalterio.shop.product.model;

import java.util.List;

public class ConfirmOrderListResultEntity {
    /**
     * 待支付侧使用
     */
    public int dealId; //订单id
    public float dealAmount; //支付总金额
    public float postageAmount; //总邮费
    public int orderAmount; //商品数量
    public int userId; //用户id
    public int orderSource; //订单来源

    public float originalAmount;
    public String dealCode;

    /**
     * 商品侧的订单集合
     */
    public List<ConfirmOrderItemEntity> orders;
}
