/*
 * Receives comment-center order pages; the load-more callback also gets a flag saying whether
 * pages remain.
 */
package com.jalterio.shop.order.ui;

import com.jalterio.shop.order.model.OrderListResultEntity;

public interface IOrderCommentCenterView {

    void onLoadCommentOrderData(OrderListResultEntity data);

    void onLoadMoreOrderData(boolean hasNoMore, OrderListResultEntity data);

    void onNoData();
}
