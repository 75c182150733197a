/*
 * Serializable record of one product question, holding its text, user id, nickname and image URL,
 * the product SKU it belongs to, its reply count, and its creation and update times; the
 * constructor copies every argument into the field of the same name.
 */
package com.jalterio.shop.ask.model;

import java.io.Serializable;

public class QuestionEntity implements Serializable {

    public String content;
    public long createTime;
    public int id;
    public String imageUrl;
    public String nickName;
    public int productSkuId;
    public int replyQty;
    public long updateTime;
    public int userId;

    public QuestionEntity(String content, long createTime, int id, String imageUrl, String nickName, int productSkuId, int replyQty, long updateTime, int userId) {
        this.content = content;
        this.createTime = createTime;
        this.id = id;
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.productSkuId = productSkuId;
        this.replyQty = replyQty;
        this.updateTime = updateTime;
        this.userId = userId;


    }
}
