/*
 * Declares the address list, paging and editing operations a view can trigger; create and update
 * take their fields as string maps.
 */
package com.jalterio.shop.mine.presenter;

import java.util.Map;

/*
  地址管理Presenter
 */
public interface IAddressPresenter {

    void doLoadData();

    void doDeleteAddress(int address_id);

    void doCreateNewAddress(Map<String,String> paramMap);

    void doUpdateAddress(Map<String,String> paramMap);

    void doLoadMoreData();

    void doSetDefaultAddress(int address_id);

}
