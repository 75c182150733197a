/*
 * One page of group list entries, made of paging counters plus a list of TuanEntity taken from the
 * home module.
 */
package com.jalterio.shop.mine.model;

import com.jalterio.shop.home.model.TuanEntity;

import java.util.List;

/**
 * Description : 团列表
 */

public class MyTListResultEntity {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<TuanEntity> result;

}
