/*
 * Article search response, pairing article data with matching city data.
 */
package com.jalterio.shop.search.model;

import com.jalterio.shop.home.model.TractateEntity;

public class ArticleSearchResultEntity {

  /** 文章信息 */
  public TractateEntity tractateInfos;

  /** 城市信息 */
  public CitySimpleEntity cityInfo;

}
