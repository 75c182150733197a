package com.jalterio.shop.order.model;

import java.util.List;

/**
 * 退货信息列表
 * 
 */
public class RefundListResult {
	/**
	 * 退货信息列表
	 */
	public List<RefundOrderEntity> result;

	/**
	 * 总数量
	 */
	public int totalCount;

	/**
	 * 页码
	 */
	public int pageNo;

	/**
	 * 每页数量
	 */
	public int pageSize;

	/**
	 * 页面数量
	 */
	public int pageCount;

	/**
	 * 页总数
	 */
	public int pages;

}
