/*
 * Presenter for a category screen with three independent loads: category kinds, city info by id,
 * and the first page of products for the stored city. Each load goes through a ProgressSubscriber
 * whose callback forwards the result to ICategoryView. The callbacks are created once in the
 * constructor and reused on every call. Errors appear as a toast, and only the city load also
 * notifies the view, by passing null.
 */
package com.jalterio.shop.category.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.manager.CategoryProductManager;
import com.jalterio.shop.category.model.KindPropProductEntity;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.category.ui.ICategoryView;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

/**
 *
 * 商品列表
 */
public class CategoryPresenter implements ICategoryPresenter {
    private Context mContext;
    private ICategoryView categoryView;
    private CategoryProductManager manager;
    private HomeManager homeManager;

    //kind接口
    private SubscriberOnNextListener loadKindsInfoCallback;
    //城市信息接口
    private SubscriberOnNextListener loadCityInfoCallback;
    //产品列表
    private SubscriberOnNextListener loadProductCallback;

    public CategoryPresenter(ICategoryView ICategoryView) {
        this.categoryView = ICategoryView;
        // The context is taken once from the view and then passed to every ProgressSubscriber.
        mContext = ICategoryView.getRealContext();
        manager = new CategoryProductManager();
        homeManager = new HomeManager();
        initSubs();
    }

    private void initSubs() {
        loadKindsInfoCallback = new SubscriberOnNextListener<List<KindPropProductEntity>>() {
            @Override
            public void onNext(List<KindPropProductEntity> o) {
                // A null or empty kinds list is ignored, so the view keeps what it already shows.
                if (o != null && o.size() > 0) {
                    categoryView.onLoadKindsList(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

        loadCityInfoCallback = new SubscriberOnNextListener<CitySimpleEntity>() {
            @Override
            public void onNext(CitySimpleEntity o) {
                if (categoryView != null) {
                    categoryView.onLoadCityInfo(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
                // The view receives null on failure, so onLoadCityInfo must accept a null
                // argument.
                categoryView.onLoadCityInfo(null);
            }
        };

        loadProductCallback = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity o) {
                if (categoryView != null && o != null) {
                    categoryView.onLoadProductResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };
    }


    @Override
    public void doLoadKindsList() {
        // Only this load passes true to ProgressSubscriber; the city and product loads pass false.
        manager.getProductKindsInfoList(
                new ProgressSubscriber<>(loadKindsInfoCallback, mContext, true)
        );
    }

    @Override
    public void doLoadCityInfo(int id) {
        homeManager.getCityInfoById(id, new ProgressSubscriber<>(loadCityInfoCallback, mContext, false));
    }

    @Override
    public void doLoadProductList() {
        // Passes the current city id from HomeIdData, kind 0 so that no kind filter is sent, and
        // page 1. This presenter never requests later pages.
        manager.getCategoryProduct(HomeIdData.getInstance().getHomeId(), 0, 1,
                new ProgressSubscriber<>(loadProductCallback, mContext, false));
    }

}
