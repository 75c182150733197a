/*
 * Pages through the community post history for ICommunityHistoryView. loadData resets the page
 * counter to 1 and requests that page, while loadMoreData requests whatever page the counter
 * holds. Both go through CommunityManager.getCommunityHistory, and the response lands in
 * loadListener or loadMoreListener. Each listener turns a non-empty page into adapter items, hands
 * them to the view and advances the shared counter, so the next loadMoreData fetches the following
 * page.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.HistoryListItemAdapter;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.model.CommuntiyHistoryModel;
import com.jalterio.shop.community.ui.ICommunityHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称 描述：我的历史
 */
public class CommunityHistoryPresenter implements ICommunityHistoryPresenter {

    /**
     * Next page to request. Example: a load fills page 1 and sets the counter to 2; a load-more
     * then asks for "2" and sets it to 3.
     */
    private int cur_page_in = 1;
    private ICommunityHistoryView iCommunityHistoryView;
    private Context mContext;
    private SubscriberOnNextListener loadListener; // 加载
    private SubscriberOnNextListener loadMoreListener; // 加载更多
    private CommunityManager communityManager;

    public CommunityHistoryPresenter(ICommunityHistoryView iCommunityHistoryView) {
        this.iCommunityHistoryView = iCommunityHistoryView;
        // The view must be an Activity, or this cast throws ClassCastException.
        this.mContext = (Activity)iCommunityHistoryView;
        communityManager = new CommunityManager();
        initParams();
    }

    private void initParams() {
        loadListener = new SubscriberOnNextListener<CommuntiyHistoryModel>() {
            @Override
            public void onNext(CommuntiyHistoryModel o) {
                // Only a non-empty page is shown and counted. An empty page calls noData and
                // leaves the counter at 1, and a null response or null result changes nothing.
                if (iCommunityHistoryView != null && o != null && o.result != null && o.result.size() > 0) {
                    iCommunityHistoryView.loadData(makeAdapterData(o));
                    cur_page_in += 1; // 自动加1
                } else if (iCommunityHistoryView != null && o != null && o.result != null && o.result.size() <= 0){
                    iCommunityHistoryView.noData();
                }
            }

            @Override
            public void onError(int code, String message) {
                iCommunityHistoryView.onError();
            }
        };

        loadMoreListener = new SubscriberOnNextListener<CommuntiyHistoryModel>() {
            @Override
            public void onNext(CommuntiyHistoryModel o) {
                // On load-more an empty page is ignored: there is no noData call and no counter
                // change, so a later load-more asks for the same page again.
                if (iCommunityHistoryView != null && o != null && o.result != null && o.result.size() > 0) {
                    iCommunityHistoryView.loadMoreData(makeAdapterData(o));
                    cur_page_in += 1; // 自动加1
                }
            }

            @Override
            public void onError(int code, String message) {
                iCommunityHistoryView.onError();
            }
        };
    }

    private List<BenAdapterItem> makeAdapterData(CommuntiyHistoryModel o) {
        List<BenAdapterItem> datas = new ArrayList<>();
        for (CommuntiyHistoryModel.HistoryItemModel historyItemModel: o.result) {
            // 内容类型映射为列表的item类型
            int cur_type = -1;
            // contentType is parsed as a decimal integer, so null or non-numeric text throws
            // NumberFormatException. The values 0 to 3 map to the text, picture, voice and video
            // row types, and anything else, such as 4, keeps cur_type at -1.
            switch (Integer.parseInt(historyItemModel.contentType)) {
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                    cur_type = HistoryListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                    cur_type = HistoryListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                    cur_type = HistoryListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                    cur_type = HistoryListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                    break;
            }
            BenAdapterItem projectItem = new BenAdapterItem(cur_type,historyItemModel);
            datas.add(projectItem);
        }
        return datas;
    }




    @Override
    public void loadData() {
        // Resetting here makes a refresh start from page 1, whatever page load-more had reached.
        cur_page_in = 1;
        communityManager.getCommunityHistory("" + cur_page_in, new ProgressSubscriber<CommuntiyHistoryModel>(loadListener, mContext, true));
    }

    @Override
    public void loadMoreData() {
        communityManager.getCommunityHistory("" + cur_page_in, new ProgressSubscriber<CommuntiyHistoryModel>(loadMoreListener, mContext, false));
    }





}
