/*
 * Carries one banner from the home and city-article replies; type decides which of the other
 * fields the banner points to, and the class is Serializable with a fixed serialVersionUID.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

/**
 * 说明：Banner实体
 */
public class BannerEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    //接口返回参数
    //类型：1:产品ID 跳转商品详情；2:URL 直接打开链接网页；3：社区列表页面；4: 文章详情页面
    public int type;
    public int articleId;
    public int tagId;
    public String tagName;
    public String img;
    public String url;
    public String name;
    public int productSkuId;
    public int tractateId;

}
