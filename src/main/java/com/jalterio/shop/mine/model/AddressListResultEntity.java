/*
 * One page of a user's addresses, made of paging counters plus the AddressEntity list that
 * AddressPresenter checks for emptiness.
 */
package com.jalterio.shop.mine.model;

import java.util.List;

/**
 * Description : 地址列表结果实体
 */

public class AddressListResultEntity {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<AddressEntity> result;

}
