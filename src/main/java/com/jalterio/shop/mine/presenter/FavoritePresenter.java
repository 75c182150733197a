/*
 * Drives a favorites list screen: a first-page load, later page loads and removal of one favorite.
 * Each is sent through MineManager with a ProgressSubscriber that routes the response to one of
 * three listeners built in the constructor. The listeners push results back to the view. The two
 * list listeners share cur_page, which each list request reads and each delivered page advances.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.FavoriteListResultEntity;
import com.jalterio.shop.mine.ui.IFavoriteView;
import com.jalterio.shop.product.model.FavoriteResultEntity;

public class FavoritePresenter implements IFavoritePresenter {

    /**
     * Next page to request. doLoadData resets it to 1, and it grows only when a listener hands a
     * page to the view, so after one successful first load it is 2.
     */
    public int cur_page = 1;

    IFavoriteView favoriteView;

    SubscriberOnNextListener loadDataListener;

    SubscriberOnNextListener loadMoreListener;

    SubscriberOnNextListener cancelItemListener;

    MineManager mineManager;

    public FavoritePresenter(IFavoriteView favoriteView) {
        this.favoriteView = favoriteView;
        mineManager = new MineManager();
        initSubs();
    }

    private void initSubs() {
        loadDataListener = new SubscriberOnNextListener<FavoriteListResultEntity>() {
            @Override
            public void onNext(FavoriteListResultEntity o) {
                // A missing or empty result list counts as no data, and the page counter is not
                // advanced.
                if (favoriteView != null && o.result != null && o.result.size() > 0) {
                    favoriteView.onLoadResult(o);
                    cur_page++;
                } else
                    favoriteView.onNoData();
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadMoreListener = new SubscriberOnNextListener<FavoriteListResultEntity>() {
            @Override
            public void onNext(FavoriteListResultEntity o) {
                // Unlike the first load, any non-null response is delivered and advances the
                // counter, even when its list is empty.
                if (favoriteView != null && o != null && o.result != null) {
                    favoriteView.onLoadMoreResult(o);
                    cur_page++;
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        cancelItemListener = new SubscriberOnNextListener<FavoriteResultEntity>() {
            @Override
            public void onNext(FavoriteResultEntity o) {
                if (favoriteView != null)
                    favoriteView.onCancelFavorite();
            }

            @Override
            public void onError(int code, String message) {

            }
        };
    }

    @Override
    public void doLoadData() {
        cur_page=1;
        // The view is cast to Activity for the subscriber, so the view must be an Activity or this
        // throws ClassCastException.
        mineManager.loadMyFavoriteList(cur_page,5,0,1,new ProgressSubscriber<>(loadDataListener, (Activity) favoriteView,true));
    }

    @Override
    public void doLoadMoreData() {
       // Sends cur_page in both the first and third argument positions, where doLoadData sends 1
       // and 0. For example, after one successful first load both are 2.
       mineManager.loadMyFavoriteList(cur_page,5,cur_page,1,new ProgressSubscriber<>(loadMoreListener,(Activity)favoriteView,false));
    }

    @Override
    public void doCancelFavoriteItem(int id) {
        // The response content is never read; any successful response just triggers
        // onCancelFavorite.
        mineManager.cancelFavoriteItem(id,1,new ProgressSubscriber<>(cancelItemListener,(Activity)favoriteView,true));
    }
}
