/*
 * Serializable payload of getFirstProductList: one prop's id and name, its banners, recommended
 * products from the home package, and the product result rows.
 */
package com.jalterio.shop.category.model;

import java.io.Serializable;
import java.util.List;

public class FirstAllBean implements Serializable{
    public String propId;
    public String propName;
    public List<CategoryBannerEntity> bannerList;
    public List<com.jalterio.shop.home.model.ProductEntity> recommendList;
    public List<ProductResultEntity> result;
}
