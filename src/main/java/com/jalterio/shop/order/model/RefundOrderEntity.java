/*
 * Summary of one return request for the refund list: order id, returned product lines, refund
 * amount, postage, creation time and a ready-made status label.
 */
package com.jalterio.shop.order.model;

import java.util.List;

public class RefundOrderEntity  {
	/**
	 * 退货单ID
	 */
	public int returnId;

	/**
	 * 订单ID
	 */
	public int orderId;

	/**
	 * 退货商品列表
	 */
	public List<SimpleRefundProdItemEntity> orderItems;

	/**
	 * 退款金额
	 */
	public float refundAmount;

	/**
	 * 邮费
	 */
	public float totalPostage;

	/**
	 * 创建时间
	 */
	public long createTime;

	/**
	 * 状态描述
	 */
	public String statusName;

}
