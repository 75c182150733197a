/*
 * Wraps the townList of CitySimpleEntity items returned by getTownList.
 */
package com.jalterio.shop.home.model;

import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

/**
 * 说明：自定义城市Town列表查询
 */
public class TownListResultEntity {
    public List<CitySimpleEntity> townList;
}
