/*
 * Callbacks for a product kind list; one result method serves both the first load and paging, and
 * the loadMore flag tells them apart.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;

import java.util.List;

public interface IProductKindListView {
    /**
     * 数据加载完成回调
     *
     * @param data     加载到的数据
     * @param loadMore 是否是加载更多
     */
    void onLoadResult(List<BenAdapterItem> data, boolean loadMore);

    /**
     * 默认加载到无数据
     */
    void onNoData();


    Context getRealContext();
}
