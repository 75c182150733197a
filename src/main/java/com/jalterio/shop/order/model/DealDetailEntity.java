/*
 * Serializable holder for one purchased product line within a deal, with its product, seller,
 * prices, quantity, status and timestamps. Its fields match OrderProductItemEntity's, plus
 * settlementPrice and minus skuSpecification and orderCancel. The class has no behaviour; callers
 * read and write the public fields directly.
 */
package com.jalterio.shop.order.model;

import java.io.Serializable;

//订单详情
public class DealDetailEntity implements Serializable{


    /**
     * Fixed at 1, so serialized forms stay loadable after compatible field changes; changing it
     * makes older serialized data fail to deserialize.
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
     * 结算价格
     */
    public float settlementPrice;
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
     * 状态:1.未支付 2. 取消 3.待审核、4.已发货,5已完成,6 订单关闭(取消的审核通过订单关闭)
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
     * 订单关联商品流水ID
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
     * 评价状态
     * 0.未评论,1.已评论
     */
    public int assessmentStatus;
}
