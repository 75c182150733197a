/*
 * Carries one community home-page banner: image, title, text, link, status and type, plus the
 * article and subject ids.
 */
package com.jalterio.shop.community.model;

import java.io.Serializable;

/**
 * 名称 描述：社区首页的广告
 */
public class CommunityBannerEntity implements Serializable {

    public int articleId;
    public String content;
    public long createTime;
    public String img;
    public int status;
    public int subjectId;
    public String title;
    public int type;
    public String url;


}
