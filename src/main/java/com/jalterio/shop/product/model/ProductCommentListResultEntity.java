/*
 * Serializable page of review results with page number, size, count and total pages.
 */
package com.jalterio.shop.product.model;

import java.io.Serializable;
import java.util.List;

public class ProductCommentListResultEntity implements Serializable{

    public int pageNo;
    public int pageSize;
    public int pageCount;
    public int pages;
    public List<ProductCommentEntity> result;

}
