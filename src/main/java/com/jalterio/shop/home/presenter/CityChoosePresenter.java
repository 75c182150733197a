/*
 * Loads the list of cities that can be chosen for an ICityChooseView. doLoadCityList starts
 * HomeManager.getCityList with a ProgressSubscriber around loadCallback, and loadCallback forwards
 * a non-empty list to the view. The context comes from the view's getRealContext when the
 * presenter is built.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.ui.ICityChooseView;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

/**
 * 说明：城市选择列表
 */
public class CityChoosePresenter implements ICityChoosePresenter {
    private Context mContext;
    private ICityChooseView cityChooseView;
    //数据请求
    private HomeManager homeManager;
    private SubscriberOnNextListener loadCallback;    //数据接收Callbacks

    public CityChoosePresenter(ICityChooseView cityChooseView) {
        this.cityChooseView = cityChooseView;
        this.mContext = this.cityChooseView.getRealContext();
        initParams();
    }

    private void initParams() {
        homeManager = new HomeManager();
        loadCallback = new SubscriberOnNextListener<List<CitySimpleEntity>>() {
            @Override
            public void onNext(List<CitySimpleEntity> o) {
                // A null or empty list, or a missing view, is dropped without any view call, so
                // the view keeps what it showed before.
                if (o == null || o.size() <= 0 || cityChooseView == null) {
                    return;
                }
                cityChooseView.onLoadCityList(o);
            }

            @Override
            public void onError(int code, String message) {
                // Errors only show the message; the view gets no callback.
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doLoadCityList() {
        homeManager.getCityList(new ProgressSubscriber(loadCallback, mContext, true));
    }
}
