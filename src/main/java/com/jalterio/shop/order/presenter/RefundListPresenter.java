/*
 * Pages through the refund list ten entries at a time. doLoadListData restarts at page 1, and
 * doLoadMoreListData asks for the page in cur_page. Each callback advances cur_page after its
 * answer and passes the answer to the matching view method. Errors only show a toast and leave the
 * page number unchanged.
 */
package com.jalterio.shop.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.order.manager.RefundManager;
import com.jalterio.shop.order.model.RefundListResult;
import com.jalterio.shop.order.ui.IRefundListView;

public class RefundListPresenter implements IRefundListPresenter {

    private IRefundListView refundListView;

    private SubscriberOnNextListener loadDataCallback;
    private SubscriberOnNextListener loadMoreCallback;

    private Context mContext;
    private RefundManager refundManager;

    /**
     * Next page to request. It is 1 before the first answer, 2 after it, and so on.
     */
    private int cur_page = 1;

    public RefundListPresenter(IRefundListView view) {
        refundListView = view;
        // The view is cast to Activity to get the context, so it must be one.
        mContext = (Activity) view;
        refundManager = new RefundManager();
        initCallbacks();
    }

    private void initCallbacks() {
        loadDataCallback = new SubscriberOnNextListener<RefundListResult>() {
            @Override
            public void onNext(RefundListResult data) {
                if (refundListView != null) {
                    // This advances even when data is null, as long as a view is set, whereas
                    // loadMoreCallback advances only on a non-null answer. For example, after
                    // doLoadListData answers, cur_page is 2, so the next load-more asks for page
                    // 2.
                    cur_page++;
                    refundListView.onLoadListResult(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
        loadMoreCallback = new SubscriberOnNextListener<RefundListResult>() {
            @Override
            public void onNext(RefundListResult data) {
                if (data != null) {
                    cur_page++;
                    refundListView.onLoadMoreListResult(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    @Override
    public void doLoadListData() {
        cur_page = 1;
        refundManager.getRefundList(cur_page, 10, new ProgressSubscriber(loadDataCallback, mContext, true));
    }

    @Override
    public void doLoadMoreListData() {
        // Uses cur_page as it stands, without resetting it. A call before any answer has arrived
        // asks for page 1.
        refundManager.getRefundList(cur_page, 10, new ProgressSubscriber(loadMoreCallback, mContext, false));
    }

}
