/*
 * Fetches group-buy order info for one host deal id through OrderManager and hands the resulting
 * entity to the view. On error it shows the server message as a toast. The view also serves as the
 * context for ProgressSubscriber, so it must be an Activity or the constructor cast throws
 * ClassCastException.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.ui.IGroupOrderView;
import com.jalterio.shop.order.manager.OrderManager;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;

public class GroupOrderPresenter implements IGroupOrderPresenter {
    private Context mContext;
    private IGroupOrderView groupOrderView;
    private OrderManager orderManager;
    private SubscriberOnNextListener loadGroupOrderInfoCallback;
    /**
     * Holds the id of the latest request; it stays -1 until doLoadGroupInfo is first called.
     */
    private int cur_host_deal_id=-1;

    public GroupOrderPresenter(IGroupOrderView groupOrderView) {
        this.groupOrderView = groupOrderView;
        this.mContext = (Activity) groupOrderView;
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();

        loadGroupOrderInfoCallback = new SubscriberOnNextListener<GroupOrderInfoEntity>() {
            @Override
            public void onNext(GroupOrderInfoEntity o) {
                if (groupOrderView != null) {
                    groupOrderView.onLoadGroupOrderInfoResult(o);
                }

            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast( message);
            }
        };
    }

    @Override
    public void doLoadGroupInfo(int hostDealId) {
        // The stored id is read only by the request below; the callback does not use it.
        cur_host_deal_id=hostDealId;
        orderManager.getGroupBuyOrderInfo(cur_host_deal_id, new ProgressSubscriber(this.loadGroupOrderInfoCallback, this.mContext, true));
    }
}
