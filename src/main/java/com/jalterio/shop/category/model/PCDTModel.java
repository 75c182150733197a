/*
 * Gson target for the area JSON that PCDTData parses. PCDTData keeps only the children of the
 * first entry in data.
 */
package com.jalterio.shop.category.model;

import com.jalterio.shop.city.model.BaseCityEntity;

import java.util.List;

/**
 * @description <br/>省市区数据
 */
public class PCDTModel {
    public List<BaseCityEntity> data;

    public PCDTModel() {
    }
}
