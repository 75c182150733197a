/*
 * One page of logistics messages, built like the other paged wrappers around a MyMessageEntity
 * list.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 物流信息
 */

public class WuliuEntity implements Serializable {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<MyMessageEntity> result;

}
