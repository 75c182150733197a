/*
 * Serializable holder for a share's title, text, image URL and link, passed to the share dialog
 * through a Bundle. It also defines the platform-type codes 1 to 6 used by ShareController,
 * ShareItemAdapter and MobShareUtils.share.
 */
package com.jalterio.shop.share.model;

import java.io.Serializable;

public class ShareContent implements Serializable{
    public String title;
    public String content;
    public String sharePicUrl;
    public String link;

    public String getShareTitle() {
        return "";
    }

    public String getShareContent() {
        return "";
    }

    public String getShareLink() {
        return "";
    }

    public String getShareImageUrl() {
        return "";
    }
    public static final int SHARE_PLATFORM_TYPE_WECHAT_CHAT = 1;
    public static final int SHARE_PLATFORM_TYPE_WECHAT_FRIEND =2 ;
    public static final int SHARE_PLATFORM_TYPE_SINA =3 ;
    public static final int SHARE_PLATFORM_TYPE_QQ =4 ;
    public static final int SHARE_PLATFORM_TYPE_QQ_ROOM =5 ;
    public static final int SHARE_PLATFORM_TYPE_COPY =6 ;
}
