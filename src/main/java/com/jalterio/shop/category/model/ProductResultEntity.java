/*
 * One product SKU row from a list response, adapted to ISimpleProductEntity. The image comes from
 * imageUrls through PicUrlConvertUtil, the name from the nested product, the price from unitPrice,
 * and the SKU info from skuSpecification.
 */
package com.jalterio.shop.category.model;

import android.text.TextUtils;

import com.jalterio.shop.base.utils.PicUrlConvertUtil;

import java.util.List;

/**
 * 产品列表信息
 */
public class ProductResultEntity implements ISimpleProductEntity {

    /**
     * 20180201
     */
    public String skuSpecification;

    /**
     * 5
     */
    public int inventory;

    /**
     * 图片
     */
    public String img;

    /**
     * 20
     */
    public float unitPrice;

    /**
     * 图片
     */
    public String imageUrls;

    public List<String> imageList;

    /**
     * 一箱麻花（共4袋、320g/袋）
     */
    public String name;

    /**
     * 企爱一箱麻花（共4袋、320g/袋）
     */
    public ProductEntity product;

    /**
     * 3
     */
    public int productSkuId;

    /**
     * 销量
     */
    public int salesQuantity;

    public float price;

    @Override
    public int getProductSkuId() {
        return productSkuId;
    }

    @Override
    public String getProductImage() {
        // Reads imageUrls, not the separate img field.
        return PicUrlConvertUtil.getFirstImage(imageUrls);
    }

    @Override
    public String getProductName() {
        // Returns an empty string instead of null when product is null or its name is null or
        // empty.
        return (product == null) ? "" : (TextUtils.isEmpty(product.name) ? "" : product.name);
    }

    @Override
    public float getProductPrice() {
        // Reports unitPrice; the separate price field is not used by the interface.
        return unitPrice;
    }

    @Override
    public String getProductSkuInfo() {
        return skuSpecification;
    }

    /**
     * Starts true for every row and is not part of ISimpleProductEntity.
     */
    public boolean isShowAdd = true;
}
