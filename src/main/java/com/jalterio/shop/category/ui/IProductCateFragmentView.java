/*
 * Callbacks for a product category screen. Results for the first page and for later pages arrive
 * in two forms, either as a ProductListEntity or as a list of adapter items. There are also
 * separate states for a network error and for no data.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.category.model.ProductListEntity;

import java.util.List;

public interface IProductCateFragmentView {

    void afterLoadData(ProductListEntity productListEntity);
    void afterLoadMoreData(ProductListEntity productListEntity);

    void afterLoadData(List<BenAdapterItem> data, String intAddress, String AddressLongLat);
    void afterLoadMoreData(List<BenAdapterItem> data);

    void onCate();


    void onErrorNet();
    void noData(ProductListEntity productListEntity);

    Context getRealContext();
}
