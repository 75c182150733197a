/*
 * Loads the home page for an IHomeView and turns the reply into a flat list of adapter rows.
 * doLoadData starts HomeManager.getHomeListNew with a ProgressSubscriber around loadDataCallback.
 * On success generateAdapterData builds the rows for onLoadHomeListResult. On failure the message
 * is shown and onLoadHomeListResultError is called.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.adapter.HomeAdapter;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.model.HomeProjectEntity;
import com.jalterio.shop.home.model.HomeResultNewEntity;
import com.jalterio.shop.home.ui.IHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：HomePresenter
 */
public class HomePresenter implements IHomePresenter {
    private IHomeView homeView;
    private Context mContext;
    //请求
    private HomeManager homeManager;
    //页面回调
    private SubscriberOnNextListener loadDataCallback;
    private SubscriberOnNextListener activityInfoCallback;
    private SubscriberOnNextListener versionCheckCallback;


    public HomePresenter(IHomeView homeView) {
        this.homeView = homeView;
        // The view must be a Fragment or the cast throws ClassCastException, and getActivity
        // returns null when the fragment is not attached, so build the presenter after attachment.
        mContext = ((Fragment) homeView).getActivity();
        initParams();
    }

    private void initParams() {
        homeManager = new HomeManager();
        loadDataCallback = new SubscriberOnNextListener<HomeResultNewEntity>() {
            @Override
            public void onNext(HomeResultNewEntity homeResultEntity) {
                if (homeView == null) {
                    return;
                }
                // A null entity still goes to generateAdapterData, which then returns an empty
                // list, not null.
                homeView.onLoadHomeListResult(generateAdapterData(homeResultEntity));
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
                homeView.onLoadHomeListResultError();
            }
        };
    }

    private List<BenAdapterItem> generateAdapterData(HomeResultNewEntity homeResultEntity) {
        // A new list is made for each call, so rows given to the view earlier are not changed by a
        // later load.
        List<BenAdapterItem> datas = new ArrayList<>();
        if (homeResultEntity != null) {
            //Banner List
            if (homeResultEntity.bannerList != null && homeResultEntity.bannerList.size() > 0) {
                // The banner and recommendation lists each become one row carrying the whole list;
                // a null or empty list adds no row.
                BenAdapterItem bannerItem = new BenAdapterItem(HomeAdapter.HOME_ADAPTER_VIEW_TYPE_BANNER, homeResultEntity.bannerList);
                datas.add(bannerItem);
            }
            //推荐cell
            if (homeResultEntity.recommendList != null && homeResultEntity.recommendList.size() > 0) {
                BenAdapterItem prodItem = new BenAdapterItem(HomeAdapter.HOME_ADAPTER_VIEW_TYPE_RECOMMEND, homeResultEntity.recommendList);
                datas.add(prodItem);
            }
            //首页项目列表
            if (homeResultEntity.projectList != null && homeResultEntity.projectList.size() > 0) {
                // Each project becomes its own row, with the view type chosen from its type:
                // projects of type 1 and 2 give a project row and a video row. A type outside 1 to
                // 4 keeps cur_type at -1 and is still added.
                for (HomeProjectEntity homeProjectEntity : homeResultEntity.projectList) {
                    int cur_type = -1;
                    switch (homeProjectEntity.type) {
                        case HomeProjectEntity.ENTITY_TYPE_PROJECT:
                            cur_type = HomeAdapter.HOME_ADAPTER_VIEW_TYPE_PROJECT;
                            break;
                        case HomeProjectEntity.ENTITY_TYPE_PROJECT_VIDEO:
                            cur_type = HomeAdapter.HOME_ADAPTER_VIEW_TYPE_VIDEO;
                            break;
                        case HomeProjectEntity.ENTITY_TYPE_PROJECT_PIC:
                            cur_type = HomeAdapter.HOME_ADAPTER_VIEW_TYPE_PIC;
                            break;
                        case HomeProjectEntity.ENTITY_TYPE_PROJECT_TEXT:
                            cur_type = HomeAdapter.HOME_ADAPTER_VIEW_TYPE_TEXT;
                            break;
                    }
                    BenAdapterItem projectItem = new BenAdapterItem(cur_type, homeProjectEntity);
                    datas.add(projectItem);
                }
            }

            // Group buys come last as one row. Example: 3 banners, 5 recommendations, 2 projects
            // and 4 group items give 5 rows.
            if (homeResultEntity.groupList != null && homeResultEntity.groupList.size() > 0) {
                BenAdapterItem groupItem = new BenAdapterItem(HomeAdapter.HOME_ADAPTER_VIEW_TYPE_GROUP, homeResultEntity.groupList);
                datas.add(groupItem);
            }
        }
        return datas;
    }

    @Override
    public void doLoadData() {
        //拉取网络数据
        homeManager.getHomeListNew(new ProgressSubscriber(loadDataCallback, mContext, true));
    }
}
