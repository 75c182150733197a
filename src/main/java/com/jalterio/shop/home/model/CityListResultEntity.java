/*
 * Wraps a list of CitySimpleEntity items under the cityList field.
 */
package com.jalterio.shop.home.model;

import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

/**
 * 说明：首页城市列表
 */
public class CityListResultEntity {
    public List<CitySimpleEntity> cityList;

}
