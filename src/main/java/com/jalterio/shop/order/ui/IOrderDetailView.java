/*
 * Order detail screen. OrderPresenter calls onDeleteOrderResult(true) after a successful cancel or
 * delete.
 */
package com.jalterio.shop.order.ui;

import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.order.model.OrderListItemEntity;

public interface IOrderDetailView extends IOrderBaseView{

    void onLoadOrderDetailDataResult(OrderItemEntity detail);

    void onLoadDealDetailDataResult(OrderListItemEntity detail);

    void onDeleteOrderResult(boolean success);
    
}
