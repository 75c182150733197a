/*
 * Two-call contract: loadData starts a listing, and loadMoreData continues it.
 */
package com.jalterio.shop.community.presenter;

public interface ICommunityHistoryPresenter {
    /**
     * 初始化加载数据
     */
    void loadData();
    /**
     * 更多加载数据
     */
    void loadMoreData();
}
