/*
 * Base view for OrderPresenter: it supplies the Context and receives add-to-cart and
 * confirm-receipt results.
 */
package com.jalterio.shop.order.ui;

import android.content.Context;

import com.jalterio.shop.cart.model.CartListOperationResultEntity;

public interface IOrderBaseView {

    Context getContext();

    void onAddToCartResult(CartListOperationResultEntity result);

    void onConfirmReceiveCargoSuccess();
    
}
