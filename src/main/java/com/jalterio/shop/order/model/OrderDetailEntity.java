/*
 * Serializable holder for one order's full detail: its product lines, money amounts, payment
 * state, delivery address and package, optimistic-lock version and timestamps. It has no methods,
 * so callers fill and read the public fields directly. Unlike OrderItemEntity it does not
 * implement IDealOrderModel, so deal id and pay status are only available from its own fields or
 * from orderDeal.
 */
package com.jalterio.shop.order.model;

import com.jalterio.shop.mine.model.OrderAddressEntity;
import com.jalterio.shop.mine.model.OrderDealEntity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity implements Serializable {

	/**
	 * Fixed at 1, so previously serialized forms still deserialize after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Has no initializer, so it stays null until assigned; check it before iterating.
	 */
	public List<OrderProductItemEntity> items;

	/**
	 * 订单编号
	 */
	public String orderNo;
	/**
	 * 总订单ID(用于支付)
	 */
	public int dealId;
	/**
	 * 购买用户
	 */
	public int userId;
	/**
	 * 原始金额
	 */
	public float originalAmount;
	/**
	 * 优惠金额
	 */
	public int couponAmount;
	/**
	 * 邮费
	 */
	public float totalPostage;
	/**
	 * 实际支付金额
	 */
	public float paymentAmount;
	/**
	 * 支付类型:0.未支付，1.微信支 ,2.支付宝支付,3.银联支付'
	 */
	public int payType;
	/**
	 * 第三方返回的流水号
	 */
	public String outTradeNo;
	/**
	 * 订单号
	 */
	public int orderId;
	/**
	 * 是否已支付:0否/1是
	 */
	public int payStatus;
	/**
	 * 订单类型：1普通订单，2群购订单
	 */
	public int orderType;
	/**
	 * 是否冷链商品：1是，0否
	 */
	public int isColdChain;
	/**
	 * 状态
	 */
	public int status;
	/**
	 * 合并支付新增字段：封装订单支付相关的所有类
	 */
	public OrderDealEntity orderDeal;
	/**
	 * 是否删除:1-是，0-否
	 */
	public int isDelete;
	/**
	 * 收货人地址
	 */
	public String deliveryAddress;
	/**
	 * 包裹编号
	 */
	public int packageNo;
	/**
	 * 确认收货状态:1-是，0-否
	 */
	public int settlementStatus;
	/**
	 * 支付时间
	 */
	public long payTime;
	/**
	 * 创建时间
	 */
	public long createTime;
	/**
	 * 更新时间
	 */
	public long updateTime;
	/**
	 * 收货人地址id
	 */
	public int shiperRegionId;

	/**
	 * 收货人接口
	 */
	public OrderAddressEntity orderAddress;

	/**
	 * 用于乐观锁
	 */
	public int version;
	/**
	 * 是否开发票1-是，2-否
	 */
	public int hasInvoice;
	/**
	 * '确认收货状态:0未收货，1已收货'
	 */
	public int confirmStatus;



}
