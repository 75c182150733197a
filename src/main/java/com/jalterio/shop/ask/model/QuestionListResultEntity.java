/*
 * Serializable page of questions: paging counters plus that page's question list.
 */
package com.jalterio.shop.ask.model;

import java.io.Serializable;
import java.util.List;

public class QuestionListResultEntity implements Serializable {
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public int pages;

    public List<QuestionEntity> result;


}
