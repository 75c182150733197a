/*
 * Town level of the area tree, below DistinctListEntity. Its childrenPropList has no element type.
 * isChecked is left out of the constructor, so each new town starts unchecked.
 */
package com.jalterio.shop.category.model;

import java.util.List;

public class TownListEntity {
    public int propId;
    public String name;
    public int parentId;
    public boolean isChecked;
    public int status;
    public int isDelete;
    public int type;
    public int level;
    public String areaCode;
    public List<?> childrenPropList;
    public TownListEntity(int propId, String name, int parentId, int status, int isDelete, int type, int level, String areaCode, List<?> childrenPropList) {
        this.propId = propId;
        this.name = name;
        this.parentId = parentId;
        this.status = status;
        this.isDelete = isDelete;
        this.type = type;
        this.level = level;
        this.areaCode = areaCode;
        this.childrenPropList = childrenPropList;
    }


}
