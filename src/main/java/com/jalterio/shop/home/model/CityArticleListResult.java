/*
 * Holds one page of city articles from getArticleListByCity along with its banners;
 * ArticlePresenter turns both into adapter rows.
 */
package com.jalterio.shop.home.model;

import java.util.List;

/**
 * 说明：城市首页列表获取
 */
public class CityArticleListResult {
    public List<BannerEntity> bannerList;
    public TractateEntity tractateInfos;
    public int cityId;
    public String propName;
}
