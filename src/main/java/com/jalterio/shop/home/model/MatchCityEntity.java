/*
 * Holds a matched city as an id and a display name.
 */
package com.jalterio.shop.home.model;

public class MatchCityEntity {
    public int cityId;  //城市id
    public String cityName;//城市名称
}
