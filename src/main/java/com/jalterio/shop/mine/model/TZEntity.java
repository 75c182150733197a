/*
 * One page of notification messages, made of paging counters plus the MyMessageEntity list.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 通知实体
 */

public class TZEntity implements Serializable {

    public int pageNo;//当前页
    public int pageSize;//页面大小
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<MyMessageEntity> result;
}
