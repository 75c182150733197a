/*
 * One page of the order-list response: paging counters plus the deals on this page in result.
 */
package com.jalterio.shop.order.model;

import java.util.List;

public class OrderListResultEntity {

	/**
	 * 总记录数
	 */
	public int totalCount;
	/**
	 * 页码
	 */
	public int pageNo;
	/**
	 * 每页显示条数
	 */
	public int pageSize;

	/**
	 * 当前页记录数
	 */
	public int pageCount;

	/**
	 * 总页数
	 */
	public int pages;

	/**
	 * 订单信息
	 */
	public List<OrderListItemEntity> result;

}
