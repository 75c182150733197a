/*
 * Builds the community home feed for an ICommunityView: doloadData and doloadMoreData send a paged
 * request through CommunityManager, and the matching callback turns the CommunityEntity response
 * into BenAdapterItem rows. A full load yields banner, plate and headline rows, while a load-more
 * yields headline rows only. Both callbacks share cur_page_in, which every request sends as pageNo
 * and which moves on only when a response carries headlines. Plate lists are also copied into the
 * FlateData instance's mDatas.
 */
package com.jalterio.shop.community.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.CommunityAdapter;
import com.jalterio.shop.community.data.FlateData;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CommunityEntity;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.ui.ICommunityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter implements ICommunityPresenter {
    /**
     * The view must be a Fragment, because it is cast to one to reach its Activity, which becomes
     * the Context for every request; initParams runs last so the callbacks are built after the
     * view is stored.
     */
    public CommunityPresenter(ICommunityView iCommunityView){
        this.iCommunityView = iCommunityView;
        this.mContext = ((Fragment) iCommunityView).getActivity();
        flateData = FlateData.getInstance();
        initParams();
    }
    /**
     * Next page to request, starting at 1; doloadData resets it and any response with at least one
     * headline moves it on by one.
     */
    private int cur_page_in = 1;
    private ICommunityView iCommunityView;
    private FlateData flateData;

    private SubscriberOnNextListener<CommunityEntity> loadDataCallback;
    private SubscriberOnNextListener<CommunityEntity> loadMoreDataCallback;
    private CommunityManager communityManager;
    private Context mContext;
    /**
     * Both callbacks are built once and reused by every request, so this must run before either
     * load method is called.
     */
    private void initParams(){
        communityManager = new CommunityManager();
        loadDataCallback = new SubscriberOnNextListener<CommunityEntity>() {
            @Override
            public void onNext(CommunityEntity o) {
                if(iCommunityView != null){
                    if(null != o && null != o.headlineList && o.headlineList.size() > 0){
                        // Example: doloadData sends pageNo 1, the response has 10 headlines,
                        // cur_page_in becomes 2 and the next load-more asks for page 2; a missing
                        // or empty headline list leaves it unchanged, so the next load-more asks
                        // for the same page again.
                        cur_page_in += 1;
                    }
                    // The view is notified even for a null response, which makeAdapterData turns
                    // into an empty list.
                    iCommunityView.onLoadCommunityList(makeAdapterData(o));
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failure only calls onError on the view and leaves cur_page_in unchanged, so
                // the next load-more requests the same page.
                iCommunityView.onError();
            }
        };
        loadMoreDataCallback = new SubscriberOnNextListener<CommunityEntity>() {
            @Override
            public void onNext(CommunityEntity o) {
                if(iCommunityView != null){
                    if(null != o && null != o.headlineList && o.headlineList.size() > 0){
                        cur_page_in += 1;
                    }
                    iCommunityView.onLoadMoreCommunityList(makeMoreData(o));
                }
            }

            @Override
            public void onError(int code, String message) {
                iCommunityView.onError();
            }
        };
    }
    /**
     * 生成数据集
     */
    private List<BenAdapterItem> makeAdapterData(CommunityEntity o){
        // Rows come out in a fixed order: one banner row holding the whole bannerList, one plate
        // row holding the whole plateList, then one row per headline; a null response gives an
        // empty list.
        List<BenAdapterItem> datas = new ArrayList<>();

        if(null != o){
            /**
             * 加入广告条
             */
            if(null != o.bannerList && o.bannerList.size() > 0){
                BenAdapterItem bannerItem = new BenAdapterItem(CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_BANNER,o.bannerList);
                datas.add(bannerItem);
            }
            /**
             * 加入板块
             */
            if(null != o.plateList && o.plateList.size() > 0){
                // Clearing before addAll makes mDatas hold only this response's plates; when
                // plateList is null or empty, mDatas keeps whatever it held before.
                flateData.mDatas.clear();
                flateData.mDatas.addAll(o.plateList);
                BenAdapterItem plateItem = new BenAdapterItem(CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PLATE,o.plateList);
                datas.add(plateItem);
            }
            /**
             * 加入项目
             */
            if(null != o.headlineList && o.headlineList.size() > 0){
                for(CommunityProjectItemEntity entity : o.headlineList){
                    // map the headline's showType to an adapter item type
                    int cur_type = -1;
                    // showType 1 splits on type, with 0 giving a subject row and any other value a
                    // picture row (showType 1, type 2 gives PIC), and showType 4 also gives a
                    // subject row; any other showType leaves cur_type at -1 and the row is still
                    // added.
                    switch (entity.showType){
                        case 0:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                            break;
                        case 1:
                            if(entity.type == 0){
                                cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT;
                            }else {
                                cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                            }
                            break;
                        case 2:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                            break;
                        case 3:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                            break;
                        case 4:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT;
                            break;
                    }
                    BenAdapterItem projectItem = new BenAdapterItem(cur_type,entity);
                    datas.add(projectItem);
                }
            }
        }
        return datas;
    }
    /**
     * 加载更多
     */
    private List<BenAdapterItem> makeMoreData(CommunityEntity o){
        // Uses the same headline mapping as makeAdapterData but adds no banner or plate rows; a
        // null response or empty headline list gives an empty list.
        List<BenAdapterItem> datas = new ArrayList<>();
        if(null != o){
            /**
             * 加入项目
             */
            if(null != o.headlineList && o.headlineList.size() > 0){
                for(CommunityProjectItemEntity entity : o.headlineList){
                    // map the headline's showType to an adapter item type
                    int cur_type = -1;
                    switch (entity.showType){
                        case 0:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                            break;
                        case 1:
                            if(entity.type == 0){
                                cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT;
                            }else {
                                cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                            }
                            break;
                        case 2:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                            break;
                        case 3:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                            break;
                        case 4:
                            cur_type = CommunityAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT;
                            break;
                    }
                    BenAdapterItem projectItem = new BenAdapterItem(cur_type,entity);
                    datas.add(projectItem);
                }
            }
        }
        return datas;
    }
    @Override
    public void doloadData() {
        // Resetting makes a full load always start from page 1, however far earlier load-mores
        // moved the counter.
        cur_page_in = 1;
        Map<String,String> params = new HashMap<>();
        // pageNo goes out as a decimal string, and pageSize is fixed at 10 for both loads.
        params.put("pageNo","" + cur_page_in);
        params.put("pageSize","10");
        communityManager.getCommunityList(params,
                new ProgressSubscriber(loadDataCallback,mContext,true));
    }
    @Override
    public void doloadMoreData() {
        Map<String,String> params = new HashMap<>();
        // The counter is read without resetting and only moves when a response arrives, so two
        // calls made before a reply both send the same pageNo.
        params.put("pageNo","" + cur_page_in);
        params.put("pageSize","10");
        communityManager.getCommunityList(params,
                new ProgressSubscriber(loadMoreDataCallback,mContext,false));
    }
}
