/*
 * Contract for the return list: a first load and a load-more of further entries.
 */
package com.jalterio.shop.order.presenter;

/**
 * 退货订单列表
 * 
 * 
 */
public interface IRefundListPresenter {

    
    void doLoadListData();

    void doLoadMoreListData();
}
