package com.jalterio.shop.order.model;

import java.util.List;

/**
 * 退货单详情
 * 
 * 
 */
public class RefundDetailEntity  {
	/**
	 * 退货单ID
	 */
	public int returnId;

	/**
	 * 退款单号
	 */
	public String orderCancelNo;

	/**
	 * 订单ID
	 */
	public int orderId;

	/**
	 * 退货原因
	 */
	public String refundReason;

	/**
	 * 详细原因
	 */
	public String detailReason;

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
	public float postageAmount;

	/**
	 * 图片
	 */
	public String imgUrl;
}
