/*
 * Result that ConfirmOrderPresenter reads when loading the confirmation list; each wListOrder
 * entry becomes one storage row, while deal totals and package orders travel alongside.
 */
package com.jalterio.shop.product.model;

import java.util.List;

public class ConfirmOrderListNewResultEntity {
    public int dealId;
    public float dealAmount;
    public int userId; //用户id
    public int orderSource; //订单来源
    public float postageAmount; //邮费
    public float originalAmount; //原始总额
    public int orderAmount; //合计商品数量
    public String dealCode; //订单号

    public List<ConfirmOrderItemEntity> orders;
    public List<ConfirmOrderStorageItemEntity> wListOrder;

}
