package com.jalterio.shop.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * One product line in an order. couponAmount applies to a single item, so the line's discount is
 * couponAmount × num. For example, 2.5 × 3 gives 7.5.
 */
public class OrderProductItemEntity implements Serializable{

	/**
	 * Keep this value stable. Changing it breaks deserialization of data written earlier.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商品编码
	 */
	public int productSkuId;
	/**
	 * 商品名
	 */
	public String productName;
	/**
	 * 商品图片地址组合
	 */
	public String imageUrls;
	/**
	 * 商品属性
	 */
	public String productProp;
	/**
	 * 商家编码
	 */
	public int sellerId;
	/**
	 * 市场价格
	 */
	public float marketPrice;
	/**
	 * 折扣金额(优惠金额)单件商品
	 */
	public float couponAmount;
	/**
	 * 商品单价=零售价+会员价+议价
	 */
	public float unitPrice;
	/**
	 * 购买数量
	 */
	public int num;
	/**
	 * 状态：1.未支付 2. 取消 3.待审核、4.已发货,5已完成,6 订单关闭(取消的审核通过订单关闭) 11群购待成团 12群购成功 13群购失败14
	 * 仅供我自己使用的订单15 交易关闭（未支付，交易关闭）有多个订单时保留6，7
	 */
	public int status;
	/**
	 * 总订单ID
	 */
	public int dealId;
	/**
	 * 订单ID
	 */
	public int orderId;
	/**
	 * 子订单ID
	 */
	public int orderItemId;
	/**
	 * 创建时间
	 */
	public long createTime;
	/**
	 * 更新时间
	 */
	public long updateTime;
	/**
	 * 商品规格
	 */
	public String skuSpecification;
	public OrderCancel orderCancel;
	/**
	 * 评价状态
	 * 0.未评论,1.已评论
	 */
	public int assessmentStatus;
	
	/**
	 * The refund request for this line. It is an inner class, so each instance is tied to an
	 * enclosing OrderProductItemEntity.
	 */
	public class OrderCancel implements Serializable{
		/**
		 * 退货单ID
		 */
		public int orderCancelId;

		/**
		 * 退款单号
		 */
		public String orderCancelNo;

		/**
		 * 订单ID
		 */
		public int orderId;

		/**
		 * 子订单ID
		 */
		public int orderItemId;

		/**
		 * 退货商品ID
		 */
		public int productSkuId;

		/**
		 * 退货的商品数量
		 */
		public int refundNum;

		/**
		 * 退款金额
		 */
		public float refundAmount;

		/**
		 * 退货原因
		 */
		public String refundReason;

		/**
		 * 图片
		 */
		public String imgUrl;

		/**
		 * 图片
		 */
		public List<String> imageList;

		/**
		 * 创建时间
		 */
		public long createTime;

		/**
		 * 更新时间
		 */
		public long updateTime;

		/**
		 * 审核时间
		 */
		public long adminCheckTime;

		/**
		 * 审核状态 0 待审核 1 审核通过 2审核不通过
		 */
		public int status;
	}

}
