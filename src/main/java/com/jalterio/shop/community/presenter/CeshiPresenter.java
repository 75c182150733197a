/*
 * Loads a list of CeshiBIn entries through CommunityManager.getInfoList and shows failures as a
 * short toast. The constructor takes its context by casting the view to Activity. It then builds
 * the manager and the callback in initParams, which must run before loadData because loadData
 * hands that callback to the request. makeAdapterData turns entries into adapter items keyed by
 * avatortype.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CeshiBIn;
import com.jalterio.shop.community.ui.IFlateContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试，，随意写着玩
 */
public class CeshiPresenter {

    private IFlateContentView iFlateContentView;
    private Context mContext;
    // 加载数据的回调
    private SubscriberOnNextListener loadDataCallback;
    // 管理器
    private CommunityManager communityManager;

    public CeshiPresenter (IFlateContentView iFlateContentView) {
        this.iFlateContentView = iFlateContentView;
        // The view must be an Activity, otherwise this cast throws ClassCastException.
        mContext = (Activity)iFlateContentView;
        initParams();
    }


    private void initParams() {
        communityManager = new CommunityManager();
        loadDataCallback = new SubscriberOnNextListener<List<CeshiBIn>>() {
            @Override
            public void onNext(List<CeshiBIn> o) {
                if (iFlateContentView != null) {
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failures show the server message as a toast; the error code is ignored.
                GlobalUtil.shortToast(message);
            }
        };
    }

    /**
     * Maps each entry to an adapter item whose type equals its avatortype, for the values 1, 2 and
     * 3. Entries with any other code are dropped, and a null list gives an empty list.
     */
    private List<BenAdapterItem> makeAdapterData(List<CeshiBIn> o) {
        List<BenAdapterItem> datas = new ArrayList<>();
        if (o != null) {
            for (CeshiBIn ceshiBIn: o) {
                if (ceshiBIn.avatortype == 1) {
                    BenAdapterItem bannerItem = new BenAdapterItem(1, ceshiBIn);
                    datas.add(bannerItem);
                } else if (ceshiBIn.avatortype == 2) {
                    BenAdapterItem bannerItem = new BenAdapterItem(2, ceshiBIn);
                    datas.add(bannerItem);
                } else if (ceshiBIn.avatortype == 3) {
                    BenAdapterItem bannerItem = new BenAdapterItem(3, ceshiBIn);
                    datas.add(bannerItem);
                }
            }
        }
        return datas;
    }


    public void loadData() {
        communityManager.getInfoList(new ProgressSubscriber<List<CeshiBIn>>(loadDataCallback,mContext, true));
    }



}
