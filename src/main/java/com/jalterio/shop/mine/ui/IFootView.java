/*
 * Callbacks for the footprint list: results for the first and later pages, no data, and finished
 * deletion.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.FootPrintResultEntity;

/**
 * 足迹页面
 */

public interface IFootView {
    void onLoadDataResult(FootPrintResultEntity footPrintResultEntity);

    void onLoadMoreDataResult(FootPrintResultEntity footPrintResultEntity);

    void onNoData();

    void afterDelete();
    
}
