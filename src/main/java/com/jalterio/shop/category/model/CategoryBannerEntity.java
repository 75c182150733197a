/*
 * Serializable holder for one banner in the first-page payload. Besides the image, url and text,
 * it carries ids of a linked subject, article and product SKU.
 */
package com.jalterio.shop.category.model;

import java.io.Serializable;

/**
 * Banner 数据
 */
public class CategoryBannerEntity implements Serializable {
    public int id;
    public String name;
    public String img;
    public int type;

    public String url;
    public int subjectId;
    public int articleId;
    public String title;
    public String content;
    public int status;
    public int productSkuId;
    public long createTime;

}
