/*
 * Contract for a product list presenter. It loads kinds, loads product pages from a query map the
 * caller builds, and loads or pages the combined first-page data.
 */
package com.jalterio.shop.category.presenter;

import java.util.Map;

/**
 * 商品列表
 */
public interface ICategoryProductPresenter {

    void doLoadKindData();

    void doLoadMoreProdData(Map<String, String> paramMap);

    void doLoadKindProdData(Map<String, String> paramMap);

    void loadAllFirstData();

    void loadMoreAllFirstData();
}
