/*
 * Represents a deal that groups one or more orders paid together, implemented as IDealOrderModel.
 * Deal id, deal code and pay status come from its own fields. Order id, status and refundability
 * are taken from the first order in orders, defaulting to 0 or false when the list is null or
 * empty. deepCopy makes an independent copy by serializing and deserializing the whole object
 * graph, so every object reachable from it must be Serializable or the write throws
 * NotSerializableException.
 */
package com.jalterio.shop.order.model;

import com.jalterio.shop.order.listeners.IDealOrderModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListItemEntity implements IDealOrderModel,Serializable {
    private static final long serialVersionUID = 7991552226614088458L;
    /**
     * 订单
     */
    public List<OrderItemEntity> orders;
    /**
     * 合并支付交易ID
     */
    public int dealId;
    /**
     * 单号
     */
    public String dealCode;
    /**
     * 是否已支付:0否/1是
     */
    public int payStatus;
    /**
     * 订单状态
     */
    public int status;
    /**
     * 邮费
     */
    public float postageAmount;
    /**
     * 合并订单总金额，及其多订单多商家订单金额
     */
    public float dealAmount;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 订单关联的交易ID
     */
    public int hostDealId;


    /**
     * Returns Object, so callers must cast the result; any exception thrown while writing or
     * reading propagates to the caller.
     */
    public Object deepCopy() throws Exception{
        // 将该对象序列化成流,因为写在流里的是对象的一个拷贝,而原对象仍然存在于JVM里面.所以利用这个特性可以实现对象的深拷贝        
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);        
        oos.writeObject(this);        
        // 将流序列化成对象        
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        // Reading back creates new instances for the whole graph, so editing the copy's orders or
        // items never affects this instance.
        return ois.readObject();           
    }

    @Override
    public int getOrderId() {
        // Only the first order counts. Example: orders [orderId 11, orderId 12] gives 11, and a
        // null or empty list gives 0.
        if(this.orders!=null&&this.orders.size()>0){
            return this.orders.get(0).orderId;
        }
        return 0;
    }

    @Override
    public int getDealId() {
        return this.dealId;
    }

    @Override
    public int getStatus() {
        // Takes the first order's status, so a deal whose orders differ reports whichever order
        // comes first.
        if(this.orders!=null&&this.orders.size()>0){
            return this.orders.get(0).status;
        }
        return 0;
    }

    @Override
    public String getDealCode() {
        return this.dealCode;
    }

    @Override
    public int getPayStatus() {
        return this.payStatus;
    }

    @Override
    public boolean canRefund() {
        // Refundability follows the first order only; false when there are no orders.
        if(this.orders!=null&&this.orders.size()>0){
            return this.orders.get(0).canRefund;
        }
        return false;
    }

    @Override
    public List<OrderItemEntity> getOrders() {
        // Never returns null: a missing list becomes a new empty list, which is not stored, so
        // adding to it does not change this deal.
        return this.orders!=null?this.orders:new ArrayList<OrderItemEntity>();
    }

}
