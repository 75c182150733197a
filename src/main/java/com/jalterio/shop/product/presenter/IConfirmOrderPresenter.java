/*
 * Order-confirmation actions: load data for normal or group orders, reload orders, apply a chosen
 * or newly added address, and submit.
 */
package com.jalterio.shop.product.presenter;

import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import java.util.List;
import java.util.Map;

public interface IConfirmOrderPresenter {

    void doLoadOrders(List<ConfirmSkuSimpleItem> skuIds);

    void doLoadData(boolean isGroup, List<ConfirmSkuSimpleItem> items);

    void doAddOrder();

    void getSelectAddress(Map<String, String> map);

    void doAddAddressSuccess(int addressId);
}
