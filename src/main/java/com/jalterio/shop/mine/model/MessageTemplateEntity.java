/*
 * Template content nested inside a MyMessageEntity: link, image, message text, sender, level and a
 * long creation time.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

/**
 * Description : MyMessageEntity 里的字段
 */

public class MessageTemplateEntity implements Serializable{

    public int id;
    public String hrefUrl;
    public String imageUrl;
    public String message;
    public long createtime;
    public int level;
    public String sender;
}
