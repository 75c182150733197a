/*
 * Paged result wrapper holding the page number, page size, totals and one page of activity
 * messages as a MyMessageEntity list.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 活动信息
 */

public class ActiveEntity implements Serializable {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<MyMessageEntity> result;

}
