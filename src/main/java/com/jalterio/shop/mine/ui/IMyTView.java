package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.MyTListResultEntity;

/**
 * Callbacks for the MyT list: first page, further pages and no data.
 */
public interface IMyTView {
    void onLoadDataResult(MyTListResultEntity myTListResultEntity);

    void onLoadMoreDataResult(MyTListResultEntity myTListResultEntity);

    void onNoData();
}
