/*
 * Serves the mine screen by requesting logout, order status counts and the new-message count
 * through MineManager. Each request is wrapped in a ProgressSubscriber that uses the hosting
 * activity as context. Results come back through three listeners built once in initSubs, which
 * forward the list and the count to the view. The listeners' onError methods do nothing, so a
 * failed request leaves the view unchanged.
 */
package com.jalterio.shop.mine.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.OrderStatusEntity;
import com.jalterio.shop.mine.ui.IMineView;

import java.util.List;

public class MinePresenterImpl implements IMinePresenter {

    private Context mContext;

    private IMineView mineView;

    private MineManager mineManager;

    private SubscriberOnNextListener orderCallback;//订单状态数量数据接受

    private SubscriberOnNextListener logoutCallback;//退出登录

    private SubscriberOnNextListener msgCountCallback;//消息数量


    public MinePresenterImpl(IMineView mineView) {
        this.mineView = mineView;
        // The view must be a support Fragment. getActivity is read only once, here, so the
        // presenter should be built while the fragment is attached; otherwise mContext stays null.
        this.mContext = ((Fragment) mineView).getActivity();
        initSubs();
    }

    private void initSubs() {
        mineManager=new MineManager();
        orderCallback = new SubscriberOnNextListener<List<OrderStatusEntity>>() {

            @Override
            public void onNext(List<OrderStatusEntity> o) {
                if (mineView != null) {
                    mineView.onLoadOrderStatusNumResult(o);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        logoutCallback = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object o) {
                // The toast shows only when the logout response has a non-null body; the view is
                // not notified either way.
                if (o != null) {
                    GlobalUtil.shortToast( "退出成功");
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        msgCountCallback = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer o) {
                if (mineView != null) {
                    // The count is passed to the view unchanged, as an Integer.
                    mineView.loadMsgCount(o);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };
    }

    @Override
    public void doLogout() {
        // Logout passes true to the subscriber, while both count loads pass false.
        mineManager.logout(new ProgressSubscriber<>(this.logoutCallback, this.mContext, true));
    }

    @Override
    public void doLoadOrderStatusNum() {
        mineManager.loadOrderStatusNum(new ProgressSubscriber<>(this.orderCallback, this.mContext, false));
    }

    @Override
    public void doLoadMsgCount() {
        mineManager.isHavingNews(new ProgressSubscriber<>(this.msgCountCallback, this.mContext, false));
    }

}
