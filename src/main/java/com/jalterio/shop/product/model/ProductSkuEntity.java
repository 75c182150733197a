/*
 * Serializable SKU record: retail, market, cost and settlement prices, specification and
 * packaging, food details such as ingredients and storage, sales and inventory counts, and the
 * parent product.
 */
package com.jalterio.shop.product.model;

import com.jalterio.shop.mine.model.ProductEntity;

import java.io.Serializable;
import java.util.List;

public class ProductSkuEntity implements Serializable{
    public int productSkuId;
    public int productId;
    public long createTime;
    public long updateTime;
    public int type; //分销类型:1-直营 2-市场
    public String skuCode; //sku编码
    /**
     * Weight, rate and net weight are strings, so any arithmetic on them needs parsing first.
     */
    public String skuWeight; //重量
    public float unitPrice; //销售零售价
    public float marketPrice; //销售市场价
    public float makePrice; //成本价
    public String skuSpecification; //规格
    public String packageUnit; //包装单位
    public int status; //状态
    public String imageUrls; //sku图片
    public String nutrientComponent; //营养成分
    public String ingredient; //配料
    public String rate; //转换率
    public float settlementPrice;
    public String productStandard;
    public int inStorage;
    public String netWeight;
    public String taste;
    public String storageCondition;
    public String expiryDate;
    public int  salesQuantity; //销量
    public int inventory; //库存

    //商品信息
    public ProductEntity product;

    /**
     * List form of the images, kept next to the single imageUrls string.
     */
    public List<String> imageList;
}
