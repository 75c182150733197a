/*
 * A product question asked by a user: its text, times, reply count, and both the productSkuId and
 * the nested ProductSkuEntity.
 */
package com.jalterio.shop.mine.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

import java.io.Serializable;

/**
 * Description : 提问
 */

public class MyQuestionEntity implements Serializable{

    public int id;
    public int userId;
    public int productSkuId;
    public String content;
    public long createTime;
    public long updateTime;
    public int replyQty;
    public ProductSkuEntity productSku;

}
