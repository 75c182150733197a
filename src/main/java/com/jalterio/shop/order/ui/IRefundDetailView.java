/*
 * Refund detail screen: it supplies the refund id to load and receives the loaded detail.
 */
package com.jalterio.shop.order.ui;

import android.content.Context;

import com.jalterio.shop.order.model.RefundDetailEntity;

public interface IRefundDetailView {

    int getRefundId();

    void onLoadDataResult(RefundDetailEntity data);

    Context getContext();

}
