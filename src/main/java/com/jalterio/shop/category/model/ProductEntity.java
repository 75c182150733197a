/*
 * Plain product record nested inside each ProductResultEntity. ProductResultEntity reads its name
 * field for display.
 */
package com.jalterio.shop.category.model;

import java.util.List;

public class ProductEntity {

    /**
     * 走地鸡（五只）
     */
    public String description;

    /**
     * 周边城市-北京,天津,石家庄
     */
    public String linkCityDesc;

    /**
     * 走地鸡（五只）
     */
    public String name;

    /**
     * 图片逗号分割
     */
    public String imageUrls;

    public int productId;


    public List<String> imageList;
}
