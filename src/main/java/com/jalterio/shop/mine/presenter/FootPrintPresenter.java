/*
 * Loads a paged footprint list and deletes single footprint entries through MineManager, casting
 * the view to Activity for each ProgressSubscriber. First-page and later-page requests use
 * separate listeners. Both listeners choose the view callback from currentPageIndex rather than
 * from which request was made, and both advance that index on delivery. Errors from the list
 * requests are shown as a toast with the server message and logged under TAG.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;
import android.util.Log;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.ui.IFootView;

public class FootPrintPresenter implements IFootPresenter {
    public static final String TAG = "FootPrintPresenter";

    IFootView footView;
    MineManager mineManager;
    /**
     * Page to request next. A value of 1 makes the response show as a first load; any higher value
     * makes it show as an appended page.
     */
    int currentPageIndex = 1;

    SubscriberOnNextListener loadDataListener;
    SubscriberOnNextListener loadMoreDataListener;

    public FootPrintPresenter(IFootView footView) {
        this.footView = footView;
        mineManager = new MineManager();
        initSubs();
    }

    private void initSubs() {
        loadDataListener = new SubscriberOnNextListener<FootPrintResultEntity>() {
            @Override
            public void onNext(FootPrintResultEntity o) {
                System.out.println(String.valueOf(o));
                Log.i(TAG, String.valueOf(o));
                // Only a non-empty list is delivered; a null or empty result goes to onNoData
                // without moving the index.
                if (o != null && o.result != null && o.result.size() > 0) {
                    // After doLoadFirstPageData the index is 1, so this normally calls
                    // onLoadDataResult and then moves the index to 2.
                    if (currentPageIndex == 1)
                        footView.onLoadDataResult(o);
                    else
                        footView.onLoadMoreDataResult(o);
                    currentPageIndex++;
                } else
                    footView.onNoData();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.showToast( message);
                Log.i(TAG,message);
            }
        };

        loadMoreDataListener = new SubscriberOnNextListener<FootPrintResultEntity>() {
            @Override
            public void onNext(FootPrintResultEntity o) {
                System.out.println(String.valueOf(o));
                Log.i(TAG,String.valueOf(o));
                // Any non-null response is delivered and advances the index, even with an empty
                // list. For example, at index 2 the page is shown as more data and the index
                // becomes 3.
                if (o != null) {
                    if (currentPageIndex == 1)
                        footView.onLoadDataResult(o);
                    else
                        footView.onLoadMoreDataResult(o);
                    currentPageIndex++;
                }
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.showToast( message);
                Log.i(TAG,message);
            }
        };
    }

    @Override
    public void doLoadFirstPageData() {
        // Resetting here makes the listener's index check treat the response as a first load.
        currentPageIndex = 1;
        mineManager.loadFootPrintData(
                String.valueOf(currentPageIndex),
                "10", "0", "1",
                new ProgressSubscriber<>(loadDataListener, (Activity) footView, true));
    }

    @Override
    public void doLoadMoreData() {
        // Uses the same fixed string arguments as the first load; only the page index and the
        // listener change, and the subscriber gets false instead of true.
        mineManager.loadFootPrintData(
                String.valueOf(currentPageIndex),
                "10", "0", "1",
                new ProgressSubscriber<>(loadMoreDataListener, (Activity) footView, false));
    }

    @Override
    public void dodeldeteFoot(String id) {
        // The success callback ignores the response body, shows a fixed toast and calls
        // afterDelete on the view. Failure only shows a fixed toast.
        mineManager.deldeteFootItem(id, new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                GlobalUtil.shortToast("足迹删除成功!");
                footView.afterDelete();
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast("足迹删除失败!");
            }
        }, (Activity) footView, false));
    }
}
