/*
 * Keeps one shared, lazily created instance whose public list of product category entries any code
 * can fill or read.
 */
package com.jalterio.shop.category.data;

import com.jalterio.shop.category.model.KindPropProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description <br/>首页数据池
 */
public class CategoryData {

    public static CategoryData categoryData;

    //home data
    public List<KindPropProductEntity> mData = new ArrayList<>();

    /**
     * Synchronized so that two threads making the first call cannot each create an instance. The
     * public static field can still be assigned directly, which bypasses this method.
     */
    public static synchronized CategoryData getInstance() {
        if (categoryData == null) {
            categoryData = new CategoryData();
        }
        return categoryData;
    }


}
