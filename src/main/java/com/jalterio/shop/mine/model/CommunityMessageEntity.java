/*
 * One community reply notice: the target title, the replier's name and image, a long date, the
 * user's own comment, the other reply, and type, status and articleId.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

public class CommunityMessageEntity implements Serializable {

    public int id;
    public String revertTargetTitle;
    public long revertDate;
    public String revertUserName;
    public String revertImageUrl;
    //我的评论
    public String myselfComment;
    //其他人回复
    public String othersComment;
    public int type;
    public int status;
    public int articleId;
}
