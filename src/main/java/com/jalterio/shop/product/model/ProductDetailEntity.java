/*
 * Serializable detail view of one SKU: identity, type, code, status, timestamps, market and cost
 * prices, packaging, specification, weight, sales count and images, with nested product and
 * supplier company.
 */
package com.jalterio.shop.product.model;

import com.jalterio.shop.mine.model.ProductEntity;

import java.io.Serializable;
import java.util.List;

public class ProductDetailEntity  implements Serializable {
    public int productSkuId;
    public int productId;
    public int type; //类型 1-直营 2-市场
    public String skuCode; //sku编码
    public int status;
    public long createTime;
    public long updateTime;
    public float marketPrice; //市场价
    public float makePrice; //成本价
    public String packageUnit; //包装单位
    public String skuSpecification; //规格
    public String skuWeight; //重量
    public int salesQuantity; //销量
    /**
     * Images arrive as one string here and as a list in imageList.
     */
    public String imageUrls;

    public ProductEntity product; //产品
    public CompanyEntity company; //供应商

    public List<String> imageList; //图片链接
    public float  unitPrice;

}
