/*
 * District level of the area tree. It is shaped like CityListEntity but holds TownListEntity
 * children. isChecked is not set by the constructor, so each new district starts unchecked.
 */
package com.jalterio.shop.category.model;

import java.util.List;

public class DistinctListEntity {
    public int propId;
    public String name;
    public boolean isChecked;
    public int parentId;
    public int status;
    public int isDelete;
    public int type;
    public int level;
    public String areaCode;
    public List<TownListEntity> childrenPropList;

    public DistinctListEntity(int propId, String name, int parentId, int status, int isDelete, int type, int level, String areaCode, List<TownListEntity> childrenPropList) {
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
