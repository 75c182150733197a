/*
 * Order list page. OrderPresenter delivers first and further pages here, calling onNoData first
 * when a first page is empty.
 */
package com.jalterio.shop.order.ui;

import com.jalterio.shop.order.model.OrderListResultEntity;

public interface IOrderFragmentView extends IOrderBaseView{

    void onLoadOrderResult(OrderListResultEntity data);

    void onLoadMoreResult(OrderListResultEntity data);

    void onNoData();

    void onOperationResult(int whichTypeOfOperation);

}
