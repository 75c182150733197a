/*
 * One callback that hands a loaded group order entity to its view, GroupOrderActivity.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.order.model.GroupOrderInfoEntity;

/**
 * 拼团详情的接口类
 */

public interface IGroupOrderView {
    void onLoadGroupOrderInfoResult(GroupOrderInfoEntity groupOrderInfoEntity);
}
