/*
 * Loads what a city main page needs. doLoadTagList fetches the article tags and doLoadCityInfo
 * fetches one city's details, each through HomeManager with a ProgressSubscriber around a callback
 * built once in initParams. The two requests are independent and can be started in either order,
 * and each reply goes to its own ICityMainView method.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.model.TagListResultEntity;
import com.jalterio.shop.home.ui.ICityMainView;
import com.jalterio.shop.search.model.CitySimpleEntity;

/**
 * 说明：城市首页Presenter
 */
public class CityPresenter implements ICityPresenter {
    private Context mContext;
    private ICityMainView cityMainView;
    // data manager
    private HomeManager homeManager;
    // data callback
    private SubscriberOnNextListener loadTagCallback;
    private SubscriberOnNextListener loadCityInfoCallback;

    public CityPresenter(ICityMainView cityMainView) {
        this.cityMainView = cityMainView;
        homeManager = new HomeManager();
        this.mContext = cityMainView.getRealContext();
        initParams();
    }

    private void initParams() {
        loadTagCallback = new SubscriberOnNextListener<TagListResultEntity>() {
            @Override
            public void onNext(TagListResultEntity entity) {
                // A null entity is ignored, but a non-null one passes tagList on as it is, so the
                // view may get null or an empty list.
                if (entity != null && cityMainView != null) {
                    //加载 Tag
                    cityMainView.onLoadTagListResult(entity.tagList);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };

        loadCityInfoCallback = new SubscriberOnNextListener<CitySimpleEntity>() {
            @Override
            public void onNext(CitySimpleEntity o) {
                // The city object is passed on even when it is null.
                if (cityMainView != null) {
                    cityMainView.onLoadCityInfo(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On error the view gets onLoadCityInfo(null), the same call a null success reply
                // makes.
                GlobalUtil.shortToast(message);
                cityMainView.onLoadCityInfo(null);
            }
        };

    }

    @Override
    public void doLoadTagList() {
        homeManager.getTagList(new ProgressSubscriber(loadTagCallback, mContext, true));
    }

    @Override
    public void doLoadCityInfo(int cityId) {
        // HomeManager replaces a cityId of 0 with 10000 before sending.
        homeManager.getCityInfoById(cityId, new ProgressSubscriber(loadCityInfoCallback, mContext, true));
    }
}
