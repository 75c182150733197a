/*
 * A product's data: owner, brand, shipping area, name, description, recommendation text, hit
 * count, version and times.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 商品实体
 */

public class ProductEntity implements Serializable {

    public int status;
    public int isDelete;
    public int productId;
    public int userId;
    public String brandName;
    public String sendArea;
    public String name;
    public String description;
    /**
     * Images appear twice, as the imageUrls string here and as the imageList list below, and
     * nothing in this class links the two.
     */
    public String imageUrls;
    public String recommendReason;
    public String linkCityDesc;
    public int hits;
    public long createTime;
    public long updateTime;
    public int version;
    public List<String> imageList;//商品图片
}
