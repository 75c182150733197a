/*
 * One page of favorites, made of paging counters plus the FavoriteItemEntity list.
 */
package com.jalterio.shop.mine.model;

import java.util.List;

/**
 * Description : 收藏列表
 */

public class FavoriteListResultEntity {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<FavoriteItemEntity> result;

}
