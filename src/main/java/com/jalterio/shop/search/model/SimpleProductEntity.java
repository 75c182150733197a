/*
 * Product row data from search results. The ISimpleProductEntity getters return the fields
 * directly, except the image getter, which reduces imageurls to its first entry.
 */
package com.jalterio.shop.search.model;

import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.category.model.ISimpleProductEntity;

import java.io.Serializable;

public class SimpleProductEntity implements Serializable, ISimpleProductEntity {
  /**
   * A fixed version id keeps serialized copies readable after compatible field changes instead of
   * relying on the computed default.
   */
  private static final long serialVersionUID = 1L;

  public String name;
  public int productskuid; // skuid
  public String skuspecification; // skuID的信息
  public float unitprice; // 单价
  public String imageurls; // 商品图片

  @Override
  public String getProductName() {
    return name;
  }

  @Override
  public String getProductSkuInfo() {
    return skuspecification;
  }

  @Override
  public String getProductImage() {
    return PicUrlConvertUtil.getFirstImage(imageurls);
  }

  @Override
  public float getProductPrice() {
    return unitprice;
  }

  @Override
  public int getProductSkuId() {
    return productskuid;
  }
}
