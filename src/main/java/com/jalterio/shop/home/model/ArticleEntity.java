/*
 * Holds one article from a TractateEntity page: ids and names for its city and tag, author name
 * and image, title, text, picture, view and reply counts and creation time.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

/**
 * 说明：文章实体
 */
public class ArticleEntity implements Serializable {
    //接口返回参数
    public int articleId;
    public int cityId;
    public long createTime;
    public String cityName;
    public String userImgUrl;
    public int browseCount;
    public int tagId;
    public String userName;
    public String text;
    public int revertCount;
    public String tagName;
    public String imgURL;
    public int tractateId;
    public String title;

}
