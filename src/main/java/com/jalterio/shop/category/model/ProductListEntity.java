/*
 * One page of products returned by getProductList. It holds the paging counters, the result rows,
 * the prop's id and name, and the banners and recommended products for that prop.
 */
package com.jalterio.shop.category.model;

import com.jalterio.shop.home.model.BannerEntity;

import java.util.List;

/**
 * 商品列表数据
 */
public class ProductListEntity {


    /**
     * 2
     */
    public int totalCount;

    /**
     * 10
     */
    public int pageSize;

    /**
     * Each row is a ProductResultEntity, the same type used in FirstAllBean.result.
     */
    public List<ProductResultEntity> result;

    /**
     * 1
     */
    public int pageNo;

    /**
     * 1
     */
    public int pages;

    /**
     * 10000
     */
    public int propId;

    /**
     * 推荐产品
     */
    public List<com.jalterio.shop.home.model.ProductEntity> recommendList;

    /**
     * 重庆banner
     */
    public List<BannerEntity> bannerList;

    /**
     * 重庆
     */
    public String propName;

    public int pageCount;
}
