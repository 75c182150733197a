/*
 * Fetches the towns of one city through HomeManager and hands the resulting town list to an
 * ITownSelectView, or null on any failure. The callback is created once in the constructor and
 * shared by every doLoadTownList call. On an error the server message is shown as a short toast
 * before the view is told.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.model.TownListResultEntity;
import com.jalterio.shop.home.ui.ITownSelectView;

public class TownPresenter implements ITownPresenter {
    private ITownSelectView selectView;
    private Context mContext;
    private HomeManager homeManager;
    //加载城镇信息的回调
    private SubscriberOnNextListener townListCallback;

    public TownPresenter(ITownSelectView view){
        this.selectView = view;
        this.mContext = selectView.getRealContext();
        homeManager = new HomeManager();
        initCallback();
    }

    private void initCallback() {
        townListCallback = new SubscriberOnNextListener<TownListResultEntity>() {
            @Override
            public void onNext(TownListResultEntity o) {
                if(selectView != null) {
                    // A null response body maps to a null list, the same value the view gets on
                    // error.
                    selectView.onLoadTownListResult(o != null ? o.townList : null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtil.shortToast(msg);
                if(selectView != null) selectView.onLoadTownListResult(null);
            }
        };
    }

    @Override
    public void doLoadTownList(int cityId) {
        // Unlike the splash and system presenters, this passes true to ProgressSubscriber.
        homeManager.getTownListByCityId(cityId,new ProgressSubscriber<TownListResultEntity>(townListCallback,mContext,true));
    }
}
