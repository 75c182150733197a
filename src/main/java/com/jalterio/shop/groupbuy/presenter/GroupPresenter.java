/*
 * Loads one group-buy product's details for a detail view and records a footprint entry for the
 * same group id. Both managers are created once in the constructor. The detail result goes to the
 * view as received, while the footprint call discards both its result and any error.
 */
package com.jalterio.shop.groupbuy.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.groupbuy.manager.GroupBuyManager;
import com.jalterio.shop.groupbuy.model.GroupProductDetailEntity;
import com.jalterio.shop.groupbuy.ui.IGroupProductView;
import com.jalterio.shop.mine.manager.MineManager;

public class GroupPresenter implements IGroupPresenter {

    /**
     * 本地成员变量
     */
    private GroupBuyManager groupBuyManager;
    private MineManager mineManager;
    private Context mContext;
    private IGroupProductView groupProductView;

    /**
     * 成员变量
     */
    private SubscriberOnNextListener productDetailInfoCallback;

    /**
     * 构造函数
     */
    public GroupPresenter(IGroupProductView groupProductView) {
        this.groupProductView = groupProductView;
        // The view must be an Activity, because it also serves as the Context for the subscribers.
        this.mContext = (Activity)groupProductView;
        initParams();
    }

    private void initParams() {
        groupBuyManager = new GroupBuyManager();
        mineManager = new MineManager();

        productDetailInfoCallback = new SubscriberOnNextListener<GroupProductDetailEntity>() {
            @Override
            public void onNext(GroupProductDetailEntity groupProductDetailEntity) {
                // The entity is passed on even when null, and the view decides what to do with it.
                if (groupProductView != null) {
                    groupProductView.onLoadGroupProductInfo(groupProductDetailEntity);
                }
            }

            // Failures are ignored here, so a failed load leaves the view unchanged.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        };
    }

    /**
     * 网络请求
     */

    @Override
    public void doLoadGroupProductInfo(int group_id) {
        // The result arrives in productDetailInfoCallback, which calls onLoadGroupProductInfo.
        groupBuyManager.getGroupBuyDetailInfo(group_id,
                new ProgressSubscriber<GroupProductDetailEntity>(productDetailInfoCallback, mContext, true));
    }

    @Override
    public void doAddFootprint(int group_id) {
        // The listener below ignores both success and failure.
        mineManager.addFootPrintItem(group_id, 1,new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }, mContext, false));
    }
}
