/*
 * One page of browsing history, made of paging counters plus a list of footprint items that each
 * carry the viewed ProductSkuEntity.
 */
package com.jalterio.shop.mine.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 足迹实体
 */

public class FootPrintResultEntity implements Serializable {

    public int pageNo;
    public int pageSize;
    public int totalCount;
    public int pages;
    public int pageCount;
    public List<PrintProductItemEntity> result;

    /**
     * This is a non-static inner class, so creating an item needs an enclosing
     * FootPrintResultEntity instance.
     */
    public class PrintProductItemEntity implements Serializable{

        public int id;
        public int type;
        public int userId;
        public long createTime;
        public long updateTime;
        public int isDelete;
        public int footprintId;
        public ProductSkuEntity productSku;

    }
}
