/*
 * Describes one product in the recommendation and project lists; isShowAdd is a client-side flag
 * kept next to the server fields.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;

/**
 * 说明：商品
 */
public class ProductEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String img;
    public String name;
    public String linkCityDesc;
    public float price;
    public int productSkuId;
    public String skuSpecification;
    public int num;
    //本地参数
    public boolean isShowAdd = true;
}
