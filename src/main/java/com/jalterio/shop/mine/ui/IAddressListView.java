/*
 * Callbacks for the address list: first page, further pages, no data, and finished set-default and
 * delete actions.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.AddressListResultEntity;

public interface IAddressListView {

    void onLoadData(AddressListResultEntity addressListResultEntity);

    void onLoadMoreData(AddressListResultEntity addressListResultEntity);

    void onNoData();

    void onSetDefaultResult();

    void onDeleteAddressItem();
}
