/*
 * One page of replies: paging counters plus that page's reply list.
 */
package com.jalterio.shop.ask.model;

import java.util.List;

public class ReplyListResultEntity {

    public int pageCount;
    public int pageNo;
    public int pageSize;
    public int pages;

    public List<ReplyEntity> result;


}
