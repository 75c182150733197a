/*
 * Wrapper holding a list of per-warehouse order groups.
 */
package com.jalterio.shop.product.model;

import java.util.List;

public class ConfirmOrderListResultNewEntity {

    public List<ConfirmOrderStorageItemEntity> items;
}
