/*
 * Connects the city-selection view with CitySelectManager. Each do method starts a request through
 * a new ProgressSubscriber that wraps one of three listeners, and the listener turns the result or
 * error into a view callback or a toast. The listeners are built once in initSub during
 * construction, so they exist before any request. The view must also be an Activity, because it
 * doubles as the Context.
 */
package com.jalterio.shop.city.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.category.ui.ICitySelectView;
import com.jalterio.shop.city.manager.CitySelectManager;
import com.jalterio.shop.home.model.CityArticleListResult;

public class CitySelectPresenter implements ICitySelectPresenter {
    private ICitySelectView iCitySelectView;
    private Context mContext;
    private CitySelectManager citySelectManager;
    private SubscriberOnNextListener loadDataListener;
    private SubscriberOnNextListener updateUserInfoListener;
    private SubscriberOnNextListener articleListCallback;

    public CitySelectPresenter(ICitySelectView iProductListView) {
        this.iCitySelectView = iProductListView;
        // A view that is not an Activity makes this cast throw ClassCastException.
        this.mContext = (Activity) iProductListView;
        this.citySelectManager = new CitySelectManager();
        initSub();
    }

    private void initSub() {
        loadDataListener = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity productListEntity) {
                // An empty or null response counts as having no product data.
                if (productListEntity != null && productListEntity.result.size() > 0) {
                    // For the nationwide id 10000, the home city name is set to "全国" and the view
                    // is told there is no product data, even when results exist.
                    if (productListEntity.propId == 10000) { // 全国专区
                        HomeIdData.getInstance().setCityName("全国");
                        iCitySelectView.noProductData();
                    }else {
                        iCitySelectView.haveProductData();
                    }
                } else {
                    iCitySelectView.noProductData();
                }
            }

            // A load error only shows a toast, so the picker stays open for another try.
            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast("网络连接失败,请稍后再试!");
            }
        };

        updateUserInfoListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // Only a successful update refreshes the home-town display; a failure shows a
                // toast asking the user to choose again.
                iCitySelectView.upHomeTown();
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast("故乡选择失败，请重新选择");
            }
        };

        articleListCallback = new SubscriberOnNextListener<CityArticleListResult>() {
            @Override
            public void onNext(CityArticleListResult cityArticleListResult) {
                // Every level is null-checked, so a missing or empty article list at any level
                // calls noArticleList.
                if (cityArticleListResult != null&&cityArticleListResult.tractateInfos!=null && cityArticleListResult.tractateInfos.result != null
                        && cityArticleListResult.tractateInfos.result.size() > 0) {
                    iCitySelectView.haveArticleList();
                } else {
                    iCitySelectView.noArticleList();
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast("网络连接失败,请稍后再试!");
            }
        };
    }

    @Override
    public void doLoadProductList(int cityId) {
        // A new subscriber is made for each call, but the listener is shared, so repeated loads
        // all report to the same view callbacks.
        citySelectManager.getCategoryProduct(cityId, new ProgressSubscriber<>(loadDataListener, mContext, false));
    }

    @Override
    public void doLoadArticleList(int cityId) {
        citySelectManager.getArticleList(cityId, new ProgressSubscriber<>(articleListCallback, mContext, false));
    }

    @Override
    public void doUpdateHomeInfo(int cityId) {
        // On success, updateUserInfoListener calls upHomeTown on the view.
        citySelectManager.updateUserInfo(cityId, new ProgressSubscriber<>(updateUserInfoListener, mContext, true));
    }
}
