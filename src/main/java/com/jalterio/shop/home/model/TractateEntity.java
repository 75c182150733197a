/*
 * Holds one page of articles with its paging counters; ArticlePresenter reads pageNo and result.
 */
package com.jalterio.shop.home.model;

import java.util.List;

/**
 * 说明：文章分页
 */
public class TractateEntity {
    public int totalCount;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public int pages;
    public List<ArticleEntity> result;
}
