package com.jalterio.shop.groupbuy.ui;

import com.jalterio.shop.groupbuy.model.GroupProductListResultEntity;

/**
 * 拼团首页接口
 */
public interface IGroupProductListView {

    /** 加载拼团商品列表 */
    void onLoadProductList(final GroupProductListResultEntity resultEntity);

    /** 加载更多拼团商品列表 */
    void onLoadMoreProductList(boolean hasMore, final GroupProductListResultEntity resultEntity);

    /** 加入购物车 */
    void onAddToCart(boolean successOrFailed);
}
