package com.jalterio.shop.home.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

/**
 * 说明：团购实体
 */
public class TuanEntity {
    /**
     * Full group-buy record; unlike GroupProductEntity it carries stock, start and end times, and
     * the linked SKU.
     */
    public int id;//主键
    public String title;//标题
    public String imgUrl;//团购大图 banner
    public float price;//团购价格
    public long startTime;//开始时间
    public long endTime;//结束时间
    public int num;//数量
    public int inventory;//库存
    public int salesQuantity;//已销售数量
    public String description;//团购介绍
    public int hostDealId;//主团购ID
    public String recommendOne;//推荐语1
    public String recommendTwo; //推荐语2
    public String recommendThree;//推荐语3
    public long createTime;//创建时间
    public long updateTime;//更新时间
    public int isDelete;//是否删除
    public int skuId;//原有电商系统ID
    public ProductSkuEntity productSku;//商品SKU实体
}
