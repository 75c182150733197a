/*
 * One in-site message for the user, with sender and receiver details, status, send and read times,
 * and nested product, question, template and order-item objects.
 */
package com.jalterio.shop.mine.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 站内消息
 */
public class MyMessageEntity implements Serializable {

    public int id;
    public int type;
    public int typeDetailId;
    public String realName;
    public String mobile;
    public String hrefUrl;
    public String imageUrl;
    public long sendTime;
    public int sourceId;
    public String receivers;
    public int status;
    public String userName;
    public long readTime;
    public ProductSkuEntity productSku;
    public MyQuestionEntity productQuestion;
    public MessageTemplateEntity messageTemplate;
    public int messageTemplateId;
    public List<OrderItemEntity> orderItem;
}
