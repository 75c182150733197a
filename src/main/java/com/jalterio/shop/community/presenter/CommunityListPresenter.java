/*
 * Loads paged post lists for ICommunityListView, either for a plate filtered by a type code or for
 * a tag. getFlateList and getTagArticleList reset the page counter to 1 and deliver through
 * loadListener. getMoreFlateList and getMoreArticleList reuse the current counter and deliver
 * through loadMoreListener. Plate and tag lists share that counter and those listeners, so
 * switching between them must start with a fresh load, not a load-more. makeAdapterData turns each
 * response row into an adapter item by its content type.
 */
package com.jalterio.shop.community.presenter;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.CommunityListItemAdapter;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CommunityProjectItemEntity;
import com.jalterio.shop.community.model.FlateListBean;
import com.jalterio.shop.community.ui.ICommunityListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名称 描述：板块列表界面的presenter
 */
public class CommunityListPresenter implements ICommunityListPresenter {

    /**
     * Starts at 1; for example, a fresh load of page 1 with rows sets it to 2, and
     * getMoreFlateList then sends pageNo "2".
     */
    private int cur_page_in = 1;
    private ICommunityListView iCommunityListView;
    private Context mContext;
    // 加载数据
    private SubscriberOnNextListener loadListener;
    // 加载更多
    private SubscriberOnNextListener loadMoreListener;
    private CommunityManager communityManager;

    public CommunityListPresenter(ICommunityListView iCommunityListView) {
        this.iCommunityListView = iCommunityListView;
        // Unlike the history presenter, the context comes from the view's getRealContext, so no
        // Activity cast is needed.
        this.mContext = iCommunityListView.getRealContext();
        communityManager = new CommunityManager();
        initParams();
    }

    private void initParams() {
        loadListener = new SubscriberOnNextListener<FlateListBean>() {
            @Override
            public void onNext(FlateListBean o) {
                // A non-empty page goes to the view and advances the counter. An empty page calls
                // noData, and a null response or result does nothing.
                if (iCommunityListView != null && o != null && o.result != null && o.result.size() > 0) {
                    iCommunityListView.loadData(makeAdapterData(o));
                    cur_page_in += 1; // 自动加1
                } else if (iCommunityListView != null && o != null && o.result != null && o.result.size() <= 0){
                    iCommunityListView.noData();
                }
            }

            @Override
            public void onError(int code, String message) {
                iCommunityListView.loadError();
            }
        };

        loadMoreListener = new SubscriberOnNextListener<FlateListBean>() {
            @Override
            public void onNext(FlateListBean o) {
                // An empty load-more page is ignored and leaves the counter unchanged.
                if (iCommunityListView != null && o != null &&  o.result != null && o.result.size() > 0) {
                    iCommunityListView.loadMoreData(makeAdapterData(o));
                    cur_page_in += 1; // 自动加1
                }
            }

            @Override
            public void onError(int code, String message) {
                iCommunityListView.loadError();
            }
        };
    }

    private List<BenAdapterItem> makeAdapterData(FlateListBean o) {
        List<BenAdapterItem> datas = new ArrayList<>();
        for (FlateListBean.FlateListItemModel flateListItemModel: o.result) {
            // 内容类型映射为列表的item类型
            int cur_type = -1;
            // Integer.parseInt throws NumberFormatException for a null or non-numeric contentType.
            // The values 0 to 3 pick the text, picture, voice or video row type, and any other
            // value leaves -1.
            switch (Integer.parseInt(flateListItemModel.contentType)) {
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT:
                    cur_type = CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_PIC:
                    cur_type = CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE:
                    cur_type = CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                    break;
                case CommunityProjectItemEntity.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO:
                    cur_type = CommunityListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                    break;
            }
            BenAdapterItem projectItem = new BenAdapterItem(cur_type,flateListItemModel);
            datas.add(projectItem);
        }
        return datas;
    }




    @Override
    public void getFlateList(String plateId, String type) {
        cur_page_in = 1;
        Map<String,String> params = new HashMap<String, String>();
        params.put("plateId",plateId);
        params.put("type",type);
        // The essence ("0") and newest ("2") lists sort DESC, newest first; every other value sorts ASC.
        if ("0".equals(type) || "2".equals(type)) { // 采用倒序的顺序
            params.put("orderType","DESC");
        } else {
            params.put("orderType","ASC");
        }
        // "" + 1 gives the text "1"; pageNo and pageSize are sent as strings, asking for 10 rows
        // per page.
        params.put("pageNo",""+cur_page_in); // 页码
        params.put("pageSize","10"); // 每页10条
        // 加载数据，就不加载progress了
        communityManager.getFlateListbyType(params, new ProgressSubscriber<>(loadListener, mContext, false));
    }

    @Override
    public void getMoreFlateList(String plateId, String type) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("plateId",plateId);
        params.put("type",type);
        // Uses the same ordering rule as getFlateList, so later pages continue the order of the
        // first page.
        if ("0".equals(type) || "2".equals(type)) {
            params.put("orderType","DESC");
        } else {
            params.put("orderType","ASC");
        }
        // No reset here: this sends the page that the last successful load left in cur_page_in.
        params.put("pageNo",""+cur_page_in); // 页码
        params.put("pageSize","10"); // 每页10条
        // 加载数据，就不加载progress了
        communityManager.getFlateListbyType(params, new ProgressSubscriber<>(loadMoreListener, mContext, false));

    }

    @Override
    public void getTagArticleList(int tagId) {
        cur_page_in = 1;
        // The tag list starts over at page 1 and goes through loadListener, the same path as a
        // plate list.
        communityManager.getTagArticleList(tagId,cur_page_in,new ProgressSubscriber<>(loadListener,mContext,false));
    }

    @Override
    public void getMoreArticleList(int tagId) {
        // Continues from the shared counter, so it must follow a getTagArticleList call for the
        // same tagId.
        communityManager.getTagArticleList(tagId,cur_page_in,new ProgressSubscriber<>(loadMoreListener,mContext,false));

    }
}
