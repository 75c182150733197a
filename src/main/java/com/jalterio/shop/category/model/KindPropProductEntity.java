/*
 * Serializable product category entry, as returned by getKindPropList and stored in CategoryData.
 * The two-argument constructor sets only propId and propName, and leaves the other fields at their
 * defaults.
 */
package com.jalterio.shop.category.model;

import java.io.Serializable;

/**
 * 商品分类数据
 */
public class KindPropProductEntity implements Serializable {
    public int type;
    public String areaCode;
    public String propName;
    public String propPinYin;
    public String name;
    public String imageUrls;
    public int propId;
    public int parentId;
    public int isDelete;
    public int status;
    public int level;

    public KindPropProductEntity(int propId, String propName) {
        this.propId = propId;
        this.propName = propName;
    }
}
