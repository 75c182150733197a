/*
 * Serializable holder for a group-buy order screen: the group-buy status, the group product
 * detail, the product SKU, and the deals that joined the group, each with the joining user's
 * nickname, image and host deal id.
 */
package com.jalterio.shop.order.model;

import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;

import java.io.Serializable;
import java.util.List;

public class GroupOrderInfoEntity implements Serializable{
	   public int    groupBuyStatus;
       public GroupProductDetailEntity   homeGroupBuy;
       public List<GroupBuyOrderDealEntity>    orderDealList;
       public ProductSkuEntity   productSku;

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * GroupOrderInfoEntity.
     */
    public class GroupBuyOrderDealEntity implements Serializable{
    	public String  imageUrl;
       	public long  createTime;
       	public int  hostDealId;
       	public String  nickName;
       	public int  dealId;
       	public int  userId;
    }
}
