/*
 * One favorite entry of a user, tying collect ids and type to the favorited ProductSkuEntity, with
 * long times and an int delete flag.
 */
package com.jalterio.shop.mine.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

/**
 * Description : 收藏条目
 */

public class FavoriteItemEntity {

    public int userId;
    public int collectId;
    public int type;
    public int id;
    public long createTime;
    public long updateTime;
    public int isDelete;
    public ProductSkuEntity productSku;

}
