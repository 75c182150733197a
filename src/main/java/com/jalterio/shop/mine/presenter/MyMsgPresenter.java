/*
 * Loads a message center with three paged lists and a current-message summary, all through
 * MineManager, using the context obtained from the view. The lists are type 2 via getWuliuList,
 * type 1 via getTongZhiList and type 3 via getActiveList. Each list keeps its own page counter:
 * its first-load method resets it to 1, the matching listener advances it only when a response is
 * delivered, and its more-load method sends whatever value it holds. First-load listeners treat an
 * empty list as no data, while more-load listeners deliver any non-null response.
 */
package com.jalterio.shop.mine.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.mine.ui.IMyMsgView;

import java.util.HashMap;
import java.util.Map;

public class MyMsgPresenter implements IMyMsgPresenter {

    /**
     * Next page for the type 2 list. For example, reset to 1, a successful first load makes it 2,
     * so the next more-load sends pageNo=2 and pages=2, and its success makes it 3.
     */
    private int cur_page_no = 1;
    /**
     * Next page for the type 1 list, kept the same way as cur_page_no.
     */
    private int cur_tz_no = 1;
    /**
     * Next page for the type 3 list, kept the same way as cur_page_no.
     */
    private int cur_active_no = 1;
    Context mContext;
    MineManager mineManager;
    IMyMsgView iMyMsgView;

    SubscriberOnNextListener loadMyMsgEntityListener;

    SubscriberOnNextListener loadWuliuListener;

    SubscriberOnNextListener loadMoreWuliuListener;

    SubscriberOnNextListener loadTongzhiListener;

    SubscriberOnNextListener loadMoreTongzhiListener;

    SubscriberOnNextListener loadActiveListener;

    SubscriberOnNextListener loadMoreActiveListener;

    public MyMsgPresenter(IMyMsgView iMyMsgView) {
        this.iMyMsgView = iMyMsgView;
        // The context comes from getRealContext instead of a cast, so the view need not be an
        // Activity.
        this.mContext = iMyMsgView.getRealContext();
        mineManager = new MineManager();
        initSubs();
    }

    private void initSubs() {
        loadMyMsgEntityListener = new SubscriberOnNextListener<MyMessageEntity>() {
            @Override
            public void onNext(MyMessageEntity o) {
                // Receives each of the three responses started by dogetMyMsgEntity; nothing passed
                // here tells which type a response belongs to.
                iMyMsgView.afterLoagMyCurrentMsg(o);
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadWuliuListener = new SubscriberOnNextListener<WuliuEntity>() {
            @Override
            public void onNext(WuliuEntity o) {
                // o.result is read without a null check, so a non-null response must carry a list.
                // An empty list goes to noData and leaves the counter unchanged.
                if (null != o && o.result.size() > 0) {
                    cur_page_no++;
                    iMyMsgView.afterloadWuliu(o);
                } else {
                    iMyMsgView.noData();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadMoreWuliuListener = new SubscriberOnNextListener<WuliuEntity>() {
            @Override
            public void onNext(WuliuEntity o) {
                // Any non-null response advances the counter, even an empty page, so the next call
                // asks for the page after it.
                if (null != o) {
                    cur_page_no++;
                    iMyMsgView.afterloadMoreWuliu(o);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadTongzhiListener = new SubscriberOnNextListener<TZEntity>() {
            @Override
            public void onNext(TZEntity o) {
                // Same rule as the type 2 list: only a non-empty first page is shown and counted.
                if (null != o && o.result.size() > 0) {
                    cur_tz_no++;
                    iMyMsgView.afterloadTZ(o);
                } else {
                    iMyMsgView.noData();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadMoreTongzhiListener = new SubscriberOnNextListener<TZEntity>() {
            @Override
            public void onNext(TZEntity o) {
                if (null != o) {
                    cur_tz_no++;
                    iMyMsgView.afterloadMoreTZ(o);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadActiveListener = new SubscriberOnNextListener<ActiveEntity>() {
            @Override
            public void onNext(ActiveEntity o) {
                if (null != o && o.result.size() > 0) {
                    cur_active_no++;
                    iMyMsgView.afterloadActive(o);
                } else {
                    iMyMsgView.noData();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };

        loadMoreActiveListener = new SubscriberOnNextListener<ActiveEntity>() {
            @Override
            public void onNext(ActiveEntity o) {
                if (null != o) {
                    cur_active_no++;
                    iMyMsgView.afterloadMoreActive(o);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        };
    }

    @Override
    public void dogetMyMsgEntity() {
        // Starts three separate requests with type "1", "2" and "3", each with its own subscriber
        // but all sharing one listener.
        for (int i = 1; i <= 3; i++) {
            String type = i + "";
            mineManager.getCurrentMsg(type,
                    new ProgressSubscriber<>(loadMyMsgEntityListener, mContext, false));
        }
    }

    @Override
    public void dogetWuliuList() {
        // Resetting before building the params makes every call here request page 1.
        cur_page_no = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_page_no + "");
        params.put("pageSize", "5");
        params.put("type", "2");
        mineManager.getWuliuList(params,
                new ProgressSubscriber<>(loadWuliuListener, mContext, false));
    }

    @Override
    public void dogetMoreWuliuList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_page_no + "");
        // More-loads send the page both as pageNo and as pages, while first loads send only
        // pageNo.
        params.put("pages", cur_page_no + "");
        params.put("pageSize", "5");
        params.put("type", "2");
        // The counter moves only in the listener, so a second call made before the first response
        // arrives asks for the same page again.
        mineManager.getWuliuList(params,
                new ProgressSubscriber<>(loadMoreWuliuListener, mContext, false));
    }

    @Override
    public void dogetTongzhiList() {
        cur_tz_no = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_tz_no + "");
        params.put("pageSize", "5");
        params.put("type", "1");
        mineManager.getTongZhiList(params,
                new ProgressSubscriber<>(loadTongzhiListener, mContext, false));
    }

    @Override
    public void dogetMoreTongzhiList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_tz_no + "");
        params.put("pages", cur_tz_no + "");
        params.put("pageSize", "5");
        params.put("type", "1");
        mineManager.getTongZhiList(params,
                new ProgressSubscriber<>(loadMoreTongzhiListener, mContext, false));
    }

    @Override
    public void dogetActiveList() {

        // Same reset-then-request pattern as the other two first loads, with type "3".
        cur_active_no = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_active_no + "");
        params.put("pageSize", "5");
        params.put("type", "3");
        mineManager.getActiveList(params,
                new ProgressSubscriber<>(loadActiveListener, mContext, false));
    }

    @Override
    public void dogetMoreActiveList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", cur_active_no + "");
        params.put("pages", cur_active_no + "");
        params.put("pageSize", "5");
        params.put("type", "3");
        mineManager.getActiveList(params,
                new ProgressSubscriber<>(loadMoreActiveListener, mContext, false));
    }
}
