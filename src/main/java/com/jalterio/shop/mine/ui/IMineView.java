/*
 * Callbacks for the mine page: logout done, unread message count, and order counts by status.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.OrderStatusEntity;

import java.util.List;

/**
 * 我的页面视图层
 */

public interface IMineView {
    void logOutResult();
    void loadMsgCount(int count);
    void onLoadOrderStatusNumResult(List<OrderStatusEntity> orderStatusEntityList);
}
