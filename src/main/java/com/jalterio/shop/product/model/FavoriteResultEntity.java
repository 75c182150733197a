/*
 * Favorite record: owner user, collected item id, type, soft-delete flag and timestamps.
 */
package com.jalterio.shop.product.model;

public class FavoriteResultEntity {
    public int id;
    public int type;
    public int userId;
    public int collectId;
    public int isDelete;
    public long createTime;
    public long updateTime;
}
