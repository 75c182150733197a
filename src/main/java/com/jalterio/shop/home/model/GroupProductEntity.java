/*
 * Describes one group-buy item in HomeResultNewEntity.groupList, with its price, quantity, SKU id
 * and three recommendation lines.
 */
package com.jalterio.shop.home.model;

/**
 * 团购实体
 */

public class GroupProductEntity {
    public int id;
    public String title;
    public String imgUrl;
    public float price;
    public int num;
    public int productSkuId;
    public String recommendOne;
    public String recommendTwo;
    public String recommendThree;

}
