/*
 * Callbacks a category screen receives: the current city, the list of kinds and a product result,
 * plus the Context to load with.
 */
package com.jalterio.shop.category.ui;

import android.content.Context;

import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

public interface ICategoryView {


    /**
     * 当前城市信息加载完成后回调
     */
    void onLoadCityInfo(CitySimpleEntity cityInfo);


    void onLoadKindsList(List<KindPropProductEntity> kindPropProductList);

    void onLoadProductResult(ProductListEntity entityList);


    Context getRealContext();
}
