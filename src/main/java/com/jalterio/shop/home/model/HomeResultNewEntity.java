/*
 * Holds the whole home-page reply; HomePresenter turns each non-empty list into adapter rows in
 * the order banners, recommendations, projects, group buys.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：首页数据集合
 */
public class HomeResultNewEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    //Banner 轮播
    public List<BannerEntity> bannerList;
    //推荐产品
    public List<ProductEntity> recommendList;
    //推荐项目
    public List<HomeProjectEntity> projectList;
    //推荐团购
    public List<GroupProductEntity> groupList;
}
