/*
 * Holds one lazily created, process-wide instance whose public mDatas list of
 * CommunityPlateListEntity lets separate screens share the same plate entries.
 */
package com.jalterio.shop.community.data;

import com.jalterio.shop.community.model.CommunityPlateListEntity;

import java.util.ArrayList;
import java.util.List;

public class FlateData {
    public static FlateData flateData;
    public List<CommunityPlateListEntity> mDatas = new ArrayList<>();

    public synchronized static FlateData getInstance() {
        if (flateData == null) {
            flateData = new FlateData();
        }
        return flateData;
    }
}
