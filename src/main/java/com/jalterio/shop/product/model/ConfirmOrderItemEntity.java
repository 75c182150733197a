/*
 * One package on the order-confirmation screen: its amounts and postage, logistics address,
 * cold-chain flag and shipping region, plus the product lines it contains.
 */
package com.jalterio.shop.product.model;

import com.jalterio.shop.mine.model.OrderLogisticEntity;

import java.util.List;

public class ConfirmOrderItemEntity {

    public int packageNo; //包号
    public float originalAmount; //原始总额
    public float paymentAmount; //优惠后总额
    public float totalPostage; //总邮费
    public OrderLogisticEntity orderAddress; //物流地址
    public int isColdChain; //是否需要冷链
    public int shiperRegionId; //发货地址


    public List<ConfirmOrderItemProductItemEntity> items;
    public String deliveryAddress;
}
