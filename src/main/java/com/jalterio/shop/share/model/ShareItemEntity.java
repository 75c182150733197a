package com.jalterio.shop.share.model;

/**
 * 分享item
 */
public class ShareItemEntity {
    //名称
    public String platFormName;
    //图片id
    public int iconId;
    //分享内容
    public ShareContent shareContent;
    //平台类别
    public int platformType;
}
