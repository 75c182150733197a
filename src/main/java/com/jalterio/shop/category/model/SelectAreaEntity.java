/*
 * Serializable selected-area marker whose equality and hash depend only on propId. Two entries
 * with the same id but different names therefore count as equal in lists and sets.
 */
package com.jalterio.shop.category.model;

import java.io.Serializable;

public class SelectAreaEntity implements Serializable{
    public String propName;
    public int propId;

    public SelectAreaEntity(String propName, int propId) {
        this.propName = propName;
        this.propId = propId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SelectAreaEntity)) {
            return false;
        }
        SelectAreaEntity selectAreaEntity = (SelectAreaEntity) obj;
        return propId == selectAreaEntity.propId;
    }

    @Override
    public int hashCode() {
        // Returning propId keeps hashCode consistent with equals, which compares only propId.
        return propId;
    }

    public SelectAreaEntity() {
    }
}
