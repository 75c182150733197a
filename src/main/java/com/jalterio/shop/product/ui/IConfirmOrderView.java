/*
 * Callbacks a presenter uses to give the order confirmation screen its loaded rows and total, the
 * created order, or a request to close.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.product.model.ConfirmOrderListNewResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;

import java.util.List;

public interface IConfirmOrderView {
    void onLoadDataResult(ConfirmOrderListNewResultEntity entity, List<BenAdapterItem> dataItems);

    void onAddOrderResult(ConfirmOrderListResultEntity entity);

    void closeView();
}
