/*
 * One page of the user's questions, made of paging counters plus the MyQuestionEntity list.
 */
package com.jalterio.shop.mine.model;

import java.util.List;

public class MyQuestionListResultEntity {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<MyQuestionEntity> result;
}
