package com.jalterio.shop.groupbuy.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the group list, with paging fields as in the sample: pageNo 1, pageSize 20, pages 1.
 */
public class GroupProductListResultEntity implements Serializable {

    /**
     *   "result": [{
     "groupId": 5,
     "title": "许愿瓜 新疆甜瓜 1个",
     "recommendOne": "得瑟",
     "recommendTwo": "坤坤",
     "recommendThree": "竟然",
     "description": "许愿瓜 新疆甜瓜 1个",
     "num": 7,
     "price": 180,
     "salesQuantity": 0,
     "inventory": 120,
     "startTime": 1501521277000,
     "endTime": 1501521277000,
     "createTime": 1501521277000,
     "updateTume": 1501521277000,
     "id": 5,
     "isDelete": 1,
     "skudId": null,
     "productSku": null
     }],
     "pageNo": 1,
     "pageSize": 20,
     "pageCount": 1,
     "pages": 1
     */

    private static final long serialVersionUID = 1L;
    /**
     * Items share GroupProductDetailEntity, and in list responses productSku can be null, as in
     * the sample.
     */
    public List<GroupProductDetailEntity> result; //数据

    public int pageNo;
    public int pageSize;
    public int pageCount;
    public int pages;
}
