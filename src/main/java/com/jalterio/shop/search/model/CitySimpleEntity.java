/*
 * Serializable city summary from article search results, holding ids, names, a level and an image.
 */
package com.jalterio.shop.search.model;

import java.io.Serializable;

public class CitySimpleEntity implements Serializable{
  public int id;

  public String name;

  public int cityId;

  public String cityName;

  public int level;

  public String cityImage;
}
