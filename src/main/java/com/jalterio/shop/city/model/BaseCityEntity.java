/*
 * Serializable city node. It forms a tree through children and parentId, carries one open flag for
 * each display mode, and has a local checked flag used for selection styling.
 */
package com.jalterio.shop.city.model;

import java.io.Serializable;
import java.util.List;

public class BaseCityEntity implements Serializable, Cloneable {
    public int propId;
    public String propName;
    public int parentId;
    public int level;
    public List<BaseCityEntity> children;
    /**
     * CitySelectAdapter compares this with 1: 1 draws the normal chip, and any other value draws
     * the unclickable one.
     */
    public int isOpen;
    public int isOpenProd;
    public boolean isChecked = false; // 是否选中, 本地参数
    public BaseCityEntity() {

    }

    public BaseCityEntity(int propId, String propName, int parentId, int level, List<BaseCityEntity> children) {
        this.propId = propId;
        this.propName = propName;
        this.parentId = parentId;
        this.level = level;
        this.children = children;
    }

    @Override
    public BaseCityEntity clone() {
        BaseCityEntity entity = null;
        try {
            // Object.clone copies fields shallowly, so the copy shares the original's children
            // list. The class implements Cloneable, so the catch is not expected to run; if it
            // did, null would be returned.
            entity = (BaseCityEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
