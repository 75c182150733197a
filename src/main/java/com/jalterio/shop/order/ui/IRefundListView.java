/*
 * Receives the first page and each further page of the refund list.
 */
package com.jalterio.shop.order.ui;

import com.jalterio.shop.order.model.RefundListResult;

public interface IRefundListView {

    void onLoadListResult(RefundListResult data);

    void onLoadMoreListResult(RefundListResult data);

}
