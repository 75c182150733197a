/*
 * Paged address list; ConfirmOrderPresenter takes the first entry of result as the delivery
 * address, or shows an add-address row when the list is empty.
 */
package com.jalterio.shop.product.model;

import com.jalterio.shop.mine.model.AddressEntity;

import java.util.List;

public class FirstAddressEntity {
    public int pageNo;
    public int pageSize;
    public int pages;
    public int totalCount;
    public int pageCount;
    public List<AddressEntity> result;

}
