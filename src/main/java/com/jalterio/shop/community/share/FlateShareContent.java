/*
 * Holds the text, image URL and link for one share, along with the integer platform codes that
 * FlateShareUtil.share switches on; the constructor fills only those four string fields.
 */
package com.jalterio.shop.community.share;

public class FlateShareContent {

    /**
     * The six codes run from 1 to 6; for any other code, FlateShareUtil.share shows its start
     * toast and then does nothing else.
     */
    public static final int SHARE_PLATFORM_TYPE_WECHAT_CHAT = 1;
    public static final int SHARE_PLATFORM_TYPE_WECHAT_FRIEND = 2;
    public static final int SHARE_PLATFORM_TYPE_SINA = 3;
    public static final int SHARE_PLATFORM_TYPE_QQ = 4;
    public static final int SHARE_PLATFORM_TYPE_QQ_ROOM = 5;
    public static final int SHARE_PLATFORM_TYPE_COPY = 6;

    public int platformType;//分享给什么平台
    public int shareType;
    public String title;
    public String content;
    public String sharePicUrl;
    public String link;

    public FlateShareContent(String title,String content,String sharePicUrl,String link){
        this.title=title;
        this.content=content;
        this.sharePicUrl=sharePicUrl;
        this.link=link;
    }


}
