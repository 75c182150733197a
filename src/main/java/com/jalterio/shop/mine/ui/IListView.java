/*
 * List callbacks that receive untyped Object results, so implementers must cast them;
 * getRealContext gives callers a Context.
 */
package com.jalterio.shop.mine.ui;

import android.content.Context;

/**
 * 列表页面的基本视图
 */

public interface IListView {
    void onLoadListResult(Object listResultEntity);

    void onLoadMoreResult(Object moreResultEntity);

    void onLoadNoResult();

    Context getRealContext();
}
