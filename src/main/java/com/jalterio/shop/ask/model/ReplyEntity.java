/*
 * Serializable reply to a question: ids, replier nickname and image URL, text and times.
 */
package com.jalterio.shop.ask.model;

import java.io.Serializable;

public class ReplyEntity implements Serializable{

    public int id;
    public String imageUrl;
    public String nickName;
    public int questionId;
    public int replayUserId;
    public String replyContent;
    public long replyTime;
    public long updateTime;

}
