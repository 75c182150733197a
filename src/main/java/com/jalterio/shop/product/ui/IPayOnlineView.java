/*
 * Callbacks that report a payment outcome and the loaded payment amount to a view.
 */
package com.jalterio.shop.product.ui;

import com.jalterio.shop.product.model.PayAmountEntity;

public interface IPayOnlineView {
    void onPayResult(boolean isOK);

    void loadAmountInfoResult(PayAmountEntity payAmount);
}
