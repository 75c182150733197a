package com.jalterio.shop.order.model;

/**
 * 简单的退货商品信息
 * 
 * 
 */
public class SimpleRefundProdItemEntity {

	/**
	 * 商品ID
	 */
	public int productSkuId;

	/**
	 * 商品名称
	 */
	public String productName;
	/**
	 * 退款单价
	 */
	public float unitPrice;

	/**
	 * 退货数量
	 */
	public int num;

	/**
	 * 退货ID
	 */
	public int refundId;

	/**
	 * 商品图片
	 */
	public String imageUrls;

	/**
	 * 商品规格
	 */
	public String skuSpecification;

}
