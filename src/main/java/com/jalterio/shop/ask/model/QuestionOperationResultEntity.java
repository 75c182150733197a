/*
 * Serializable result of posting a question: id, text, SKU id, user id, creation time.
 */
package com.jalterio.shop.ask.model;

import java.io.Serializable;

public class QuestionOperationResultEntity implements Serializable {
    public String content;
    public long createTime;
    public int id;
    public int productSkuId;
    public int userId;
}
