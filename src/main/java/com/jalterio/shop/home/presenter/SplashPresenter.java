/*
 * Loads the full city tree during the splash screen through HomeManager. On success it stores the
 * first entry's children in the PCDTData singleton, then tells the view to continue. The
 * constructor builds the callback once, and each doLoadCityInfo call wraps it in a new
 * ProgressSubscriber. On an error the view is also told to continue, so the splash proceeds
 * whether or not the request succeeds.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.ui.ISplashView;

import java.util.List;

public class SplashPresenter implements ISplashPresenter {
    private ISplashView splashView;
    private HomeManager homeManager;
    private Context mContext;
    //请求城市信息的回调
    private SubscriberOnNextListener loadCityCallback;

    public SplashPresenter(ISplashView view){
        this.splashView = view;
        this.mContext = splashView.getRealContext();
        homeManager = new HomeManager();
        initSubs();
    }

    private void initSubs() {
        loadCityCallback = new SubscriberOnNextListener<List<BaseCityEntity>>() {
            @Override
            public void onNext(List<BaseCityEntity> o) {
                // Only the first root entry is read. An empty list, a null root, or empty children
                // leave the stored PCDT data as it was, and the view is still notified below.
                if(o != null && o.size() > 0 && o.get(0) != null && o.get(0).children != null && o.get(0).children.size() > 0){
                    PCDTData.getInstance().setPcdtData(o.get(0).children);
                }
                splashView.onLoadCityInfo();
            }

            @Override
            public void onError(int code, String msg) {
                if(splashView != null) splashView.onLoadCityInfo();
            }
        };
    }

    @Override
    public void doLoadCityInfo() {
        homeManager.getAllCityInfo(new ProgressSubscriber<List<BaseCityEntity>>(loadCityCallback,mContext,false));
    }
}
