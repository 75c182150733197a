/*
 * Holds one order and exposes it through IDealOrderModel, so screens can handle it the same way as
 * the multi-order OrderListItemEntity. Order id, status and refundability come straight from
 * fields. Deal id, deal code and pay status are read from the nested orderDeal instead, so the
 * class's own dealId and payStatus fields are not what the interface reports. When orderDeal is
 * null these fall back to 0, an empty string and 0. getOrders wraps this single order in a
 * one-element list.
 */
package com.jalterio.shop.order.model;

import com.jalterio.shop.mine.model.OrderAddressEntity;
import com.jalterio.shop.mine.model.OrderDealEntity;
import com.jalterio.shop.order.listeners.IDealOrderModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemEntity implements IDealOrderModel, Serializable {
	/**
	 * An explicit value keeps serialized forms compatible as long as the fields change compatibly.
	 */
	private static final long serialVersionUID = -8834559347461591191L;
	/**
	 * Has no initializer, so it is null until assigned.
	 */
	public List<OrderProductItemEntity> items;

	/**
	 * 订单编号
	 */
	public String orderNo;
	/**
	 * 实际支付金额
	 */
	public float paymentAmount;
	/**
	 * 订单号
	 */
	public int orderId;
	/**
	 * 总订单ID(用于支付)
	 */
	public int dealId;
	/**
	 * 是否已支付:0否/1是
	 */
	public int payStatus;
	/**
	 * 订单类型：1普通订单，2群购订单（新的）
	 */
	public int orderType;
	/**
	 * 是否冷链商品：1是，0否
	 */
	public int isColdChain;

	/**
	 * 状态：1.未支付 2. 已支付 3.待审核 4.已发货 5.已完成 6.订单关闭 7..待发货 8.待收货
	 * 9.订单关闭(取消审核通过的) 10.审核通过 99.审核不通过,群购模式为11群购待成团12群购成功 13群购失败14
	 * 仅供我自己使用的订单15 交易关闭（未支付，交易关闭）有多个订单时保留6，7等
	 */
	public int status;
	/**
	 * 订单关联的交易ID
	 */
	public int hostDealId;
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
	public int totalPostage;
	/**
	 * 是否删除:1-是，0-否
	 */
	public int isDelete;

	/**
	 * 合并支付新增字段：封装订单支付相关的所有类
	 */
	public OrderDealEntity orderDeal;
	/**
	 * 收货人地址接口
	 */
	public OrderAddressEntity orderAddress;


	/**
	 * 包裹编号
	 */
	public int packageNo;

	/**
	 * 确认收货状态:1-是，0-否
	 */
	public int settlementStatus;
	/**
	 * 下单时间
	 */
	public long createTime;
	/**
	 * 更新时间
	 */
	public long updateTime;
	/**
	 * 收货人是否需要开发票
	 */
	public int hasInvoice;
	/**
	 * 收货人地址
	 */
	public String deliveryAddress;
	/**
	 * 可退款的标志
	 */
	public boolean canRefund;
	public int shiperRegionId;
	/**
	 * 确认收货状态：0 未收货 1 已收货
	 */
	public int confirmStatus;
    public int assessmentStatus;
    public int version;
    public int userId;


	@Override
	public int getOrderId() {
		return this.orderId;
	}

	@Override
	public int getDealId() {
		// Returns orderDeal.dealId, not this.dealId. Example: dealId 7 with orderDeal.dealId 9
		// reports 9, and a missing orderDeal reports 0.
		if(this.orderDeal!=null){
			return this.orderDeal.dealId;
		}
		return 0;
	}

	@Override
	public int getStatus() {
		return this.status;
	}

	@Override
	public String getDealCode() {
		// Falls back to an empty string rather than null, so callers can compare it without a null
		// check.
		if(this.orderDeal!=null)
			return this.orderDeal.dealCode;
		else
			return "";
	}

	@Override
	public int getPayStatus() {
		// Reports the deal's pay status, ignoring this.payStatus; 0 when there is no orderDeal.
		if(this.orderDeal!=null)
			return this.orderDeal.payStatus;
		else
			return 0;
	}

	@Override
	public boolean canRefund() {
		return canRefund;
	}

	@Override
	public List<OrderItemEntity> getOrders() {
		// Builds a new list on every call, so adding to it never changes this order.
		List<OrderItemEntity> orders=new ArrayList<OrderItemEntity>();
		orders.add(this);
		return orders;
	}

}
